/*
 * Declares one public compile-time int constant, layoutRes, with a fixed value.
 */
package br.com.evridor.loja.feed;

public final class LayoutIds {

	public static final int layoutRes = 0x7f03005b;
}
