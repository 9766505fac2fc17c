/*
 * Groups fixed int constants under icon names. Because they are static final ints with literal
 * values, Java copies them into each class that uses them, so a changed value reaches callers only
 * after those callers are recompiled.
 */
package br.com.evridor.loja.res;

public final class DrawableIds {

	public static final int drawableAltIcon01 = 2130837540;
	public static final int drawableAltIcon02 = 2130837541;
	public static final int drawableAltIcon03 = 2130837542;
	public static final int drawableAltIcon04 = 2130837545;
	public static final int drawableAltIcon05 = 2130837546;
	/**
	 * Equals ImageIds.imageIcon.
	 */
	public static final int drawableAltIcon06 = 2130837747;
	public static final int drawableAltIcon07 = 2130837754;
	public static final int drawableAltIcon08 = 2130837765;
	public static final int drawableAltIcon09 = 2130837794;
	/**
	 * drawableIcon01 to drawableIcon14 are consecutive, so for those drawableIconN is this value
	 * plus N minus 1; for drawableIcon14, 2130837511 + 13 = 2130837524.
	 */
	public static final int drawableIcon01 = 2130837511;
	public static final int drawableIcon02 = 2130837512;
	public static final int drawableIcon03 = 2130837513;
	public static final int drawableIcon04 = 2130837514;
	public static final int drawableIcon05 = 2130837515;
	public static final int drawableIcon06 = 2130837516;
	public static final int drawableIcon07 = 2130837517;
	public static final int drawableIcon08 = 2130837518;
	public static final int drawableIcon09 = 2130837519;
	public static final int drawableIcon10 = 2130837520;
	public static final int drawableIcon11 = 2130837521;
	public static final int drawableIcon12 = 2130837522;
	public static final int drawableIcon13 = 2130837523;
	public static final int drawableIcon14 = 2130837524;
	/**
	 * The run breaks here: one value is skipped here and again before drawableIcon21 and
	 * drawableIcon26, so later icons cannot be computed from drawableIcon01.
	 */
	public static final int drawableIcon15 = 2130837526;
	public static final int drawableIcon16 = 2130837527;
	public static final int drawableIcon17 = 2130837528;
	public static final int drawableIcon18 = 2130837529;
	public static final int drawableIcon19 = 2130837530;
	public static final int drawableIcon20 = 2130837531;
	public static final int drawableIcon21 = 2130837533;
	public static final int drawableIcon22 = 2130837534;
	public static final int drawableIcon23 = 2130837535;
	public static final int drawableIcon24 = 2130837536;
	public static final int drawableIcon25 = 2130837537;
	public static final int drawableIcon26 = 2130837539;
}
