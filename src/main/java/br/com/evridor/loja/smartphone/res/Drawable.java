/*
 * Holds drawable resource IDs as int constants. Most fields carry a literal number and are named
 * after it, while the last three take their IDs from the R.drawable class under descriptive names.
 * The class is final and has only static fields, so it keeps no state and callers read the values
 * directly.
 */
package br.com.evridor.loja.smartphone.res;

import br.com.evridor.ereader.andr.R;

// Fields are named after the resource numbers they hold.
public final class Drawable {
	/**
	 * Each literal field is a compile-time constant, so javac copies its value into every caller,
	 * and a changed number here takes effect only once the callers are recompiled. Values
	 * 2130837511 through 2130837542 form an unbroken run of 32 IDs.
	 */
	public static final int drawable_2130837511 = 2130837511;
	public static final int drawable_2130837512 = 2130837512;
	public static final int drawable_2130837513 = 2130837513;
	public static final int drawable_2130837514 = 2130837514;
	public static final int drawable_2130837515 = 2130837515;
	public static final int drawable_2130837516 = 2130837516;
	public static final int drawable_2130837517 = 2130837517;
	public static final int drawable_2130837518 = 2130837518;
	public static final int drawable_2130837519 = 2130837519;
	public static final int drawable_2130837520 = 2130837520;
	public static final int drawable_2130837521 = 2130837521;
	public static final int drawable_2130837522 = 2130837522;
	public static final int drawable_2130837523 = 2130837523;
	public static final int drawable_2130837524 = 2130837524;
	public static final int drawable_2130837525 = 2130837525;
	public static final int drawable_2130837526 = 2130837526;
	public static final int drawable_2130837527 = 2130837527;
	public static final int drawable_2130837528 = 2130837528;
	public static final int drawable_2130837529 = 2130837529;
	public static final int drawable_2130837530 = 2130837530;
	public static final int drawable_2130837531 = 2130837531;
	public static final int drawable_2130837532 = 2130837532;
	public static final int drawable_2130837533 = 2130837533;
	public static final int drawable_2130837534 = 2130837534;
	public static final int drawable_2130837535 = 2130837535;
	public static final int drawable_2130837536 = 2130837536;
	public static final int drawable_2130837537 = 2130837537;
	public static final int drawable_2130837538 = 2130837538;
	public static final int drawable_2130837539 = 2130837539;
	public static final int drawable_2130837540 = 2130837540;
	public static final int drawable_2130837541 = 2130837541;
	public static final int drawable_2130837542 = 2130837542;
	/**
	 * From here on the values skip, for example 2130837542 is followed by 2130837545, so code must
	 * not step from one field to the next by adding one.
	 */
	public static final int drawable_2130837545 = 2130837545;
	public static final int drawable_2130837546 = 2130837546;
	public static final int drawable_2130837557 = 2130837557;
	public static final int drawable_2130837563 = 2130837563;
	public static final int drawable_2130837696 = 2130837696;
	public static final int drawable_2130837697 = 2130837697;
	public static final int drawable_2130837719 = 2130837719;
	public static final int drawable_2130837747 = 2130837747;
	public static final int drawable_2130837754 = 2130837754;
	public static final int drawable_2130837761 = 2130837761;
	public static final int drawable_2130837765 = 2130837765;
	public static final int drawable_2130837788 = 2130837788;
	public static final int drawable_2130837791 = 2130837791;
	public static final int drawable_2130837794 = 2130837794;
	public static final int drawable_2130837884 = 2130837884;
	// The in-basket / out-of-basket icon pair, under the names the R.drawable callers use.
	public static final int inBasketIcon = R.drawable.cart_button_on;
	/**
	 * basketAddIcon and addToBasketIcon both take R.drawable.cart_button_off, so they always hold
	 * the same ID, and a caller comparing an ID against them cannot tell the two apart. Pointing
	 * one at another drawable leaves the other unchanged.
	 */
	public static final int basketAddIcon = R.drawable.cart_button_off;
	public static final int addToBasketIcon = R.drawable.cart_button_off;
}
