/*
 * Declares a single compile-time int constant, string_a, equal to 0x7f0f0000.
 */
package br.com.evridor.ereader.andr;

public final class StringResIds {

	public final static int string_a                            = 0x7f0f0000;
    

}
