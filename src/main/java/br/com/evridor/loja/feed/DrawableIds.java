/*
 * Declares one public compile-time int constant, drawableRes, with a fixed value.
 */
package br.com.evridor.loja.feed;

public final class DrawableIds {

	public static final int drawableRes = 0x7f0200f3;
}
