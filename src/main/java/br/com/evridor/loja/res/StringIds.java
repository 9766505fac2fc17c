/*
 * Seven fixed int constants. Their values do not rise with the label number, so no label's value
 * can be derived from a neighbour's.
 */
package br.com.evridor.loja.res;

public final class StringIds {

	public static final int stringLabel01 = 2131624025;
	public static final int stringLabel02 = 2131624022;
	public static final int stringLabel03 = 2131624020;
	public static final int stringLabel04 = 2131624096;
	public static final int stringLabel05 = 2131624024;
	public static final int stringLabel06 = 2131624023;
	public static final int stringLabel07 = 2131624021;
}
