/*
 * Declares one compile-time int constant, raw_a, equal to 0x7f0d0000.
 */
package br.com.evridor.ereader.andr;

public final class RawResIds {
	
	/** The raw_a. */
	public final static int raw_a = 0x7f0d0000;

}
