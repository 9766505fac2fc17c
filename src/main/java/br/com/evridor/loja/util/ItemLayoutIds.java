/*
 * One fixed int constant, equal to LayoutIds.layoutItem03.
 */
package br.com.evridor.loja.util;

public final class ItemLayoutIds {

	public static final int itemLayout = 2130903131;
}
