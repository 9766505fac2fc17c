/*
 * Declares two public compile-time int constants, firstViewId and secondViewId.
 */
package br.com.evridor.loja.feed;

public final class ViewIds {

	public static final int firstViewId = 0x7f09003b;
	public static final int secondViewId = 0x7f09003a;
}
