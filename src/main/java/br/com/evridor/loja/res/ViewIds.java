/*
 * Two fixed int constants; ButtonIds repeats both values in the same order.
 */
package br.com.evridor.loja.res;

public final class ViewIds {

	public static final int viewTarget01 = 2131296315;
	public static final int viewTarget02 = 2131296314;
}
