/*
 * Declares two int constants; layoutAlt_b holds the lower value, 0x7f0c0000.
 */
package br.com.evridor.ereader.andr;

public final class LayoutResIdsAlt {

    public final static int layoutAlt_a = 0x7f0c0001;
    public final static int layoutAlt_b = 0x7f0c0000;
    
}
