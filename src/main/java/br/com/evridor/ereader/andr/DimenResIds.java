/*
 * Declares fourteen int constants that cover 0x7f070000 through 0x7f07000d, each value used once
 * but given to names out of value order, so dimen_h holds the lowest and dimen_l the highest.
 * Readers get these values copied in when they compile.
 */
package br.com.evridor.ereader.andr;

public final class DimenResIds {

    public final static int dimen_a = 0x7f070008;
    public final static int dimen_b = 0x7f070007;
    public final static int dimen_c = 0x7f070004;
    public final static int dimen_d = 0x7f070005;
    public final static int dimen_e = 0x7f070006;
    public final static int dimen_f = 0x7f070009;
    public final static int dimen_g = 0x7f070001;
    public final static int dimen_h = 0x7f070000;
    public final static int dimen_i = 0x7f07000c;
    public final static int dimen_j = 0x7f07000b;
    public final static int dimen_k = 0x7f07000a;
    public final static int dimen_l = 0x7f07000d;
    public final static int dimen_m = 0x7f070003;
    public final static int dimen_n = 0x7f070002;
    
}
