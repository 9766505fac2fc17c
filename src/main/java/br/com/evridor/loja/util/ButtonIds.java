/*
 * Two fixed int constants, equal to ViewIds' two values in the same order.
 */
package br.com.evridor.loja.util;

public final class ButtonIds {

	public static final int buttonPrimary = 2131296315;
	public static final int buttonSecondary = 2131296314;
}
