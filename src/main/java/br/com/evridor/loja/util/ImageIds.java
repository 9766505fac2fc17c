/*
 * One fixed int constant, equal to DrawableIds.drawableAltIcon06.
 */
package br.com.evridor.loja.util;

public final class ImageIds {

	public static final int imageIcon = 2130837747;
}
