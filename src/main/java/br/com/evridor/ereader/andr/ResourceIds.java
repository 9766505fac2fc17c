/*
 * Exposes two string resource ids from R.string as public constants.
 */
package br.com.evridor.ereader.andr;

public final class ResourceIds {
	static public final int RESOURCE_ID_01 = R.string.remove_shelf_book;
	static public final int RESOURCE_ID_02 = R.string.buy_book_shelf;
}
