/*
 * Three fixed int constants; layoutItem03 equals ItemLayoutIds.itemLayout.
 */
package br.com.evridor.loja.res;

public final class LayoutIds {

	public static final int layoutItem01 = 2130903049;
	public static final int layoutItem02 = 2130903063;
	public static final int layoutItem03 = 2130903131;
}
