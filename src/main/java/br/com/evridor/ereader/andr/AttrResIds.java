package br.com.evridor.ereader.andr;

/**
 * These fifty values are not in name order. They fill every low byte from 0x00 to 0x31 exactly
 * once under the shared 0x7f0100 prefix. A new value must not reuse one of them, and changing one
 * silently points its name at a different attribute.
 */
public final class AttrResIds {

	/** The attr_a. */
	public final static int attr_a = 0x7f010012;
    
    /** The attr_b. */
    public final static int attr_b = 0x7f010013;
    
    /** The attr_c. */
    public final static int attr_c = 0x7f010014;
    
    /** The attr_d. */
    public final static int attr_d = 0x7f01002a;
    
    /** The attr_e. */
    public final static int attr_e = 0x7f010027;
    
    /** The attr_f. */
    public final static int attr_f = 0x7f010029;
    
    /** The attr_g. */
    public final static int attr_g = 0x7f010028;
    
    /** The attr_h. */
    public final static int attr_h = 0x7f010016;
    
    /** The attr_i. */
    public final static int attr_i = 0x7f010017;
    
    /** The attr_j. */
    public final static int attr_j = 0x7f010018;
    
    /** The attr_k. */
    public final static int attr_k = 0x7f010019;
    
    /** The attr_l. */
    public final static int attr_l = 0x7f01001a;
    
    /** The attr_m. */
    public final static int attr_m = 0x7f01000c;
    
    /** The attr_n. */
    public final static int attr_n = 0x7f010006;
    
    /** The attr_o. */
    public final static int attr_o = 0x7f010004;
    
    /** The attr_p. */
    public final static int attr_p = 0x7f010024;
    
    /** The attr_q. */
    public final static int attr_q = 0x7f010001;
    
    /** The attr_r. */
    public final static int attr_r = 0x7f01000d;
    
    /** The attr_s. */
    public final static int attr_s = 0x7f010026;
    
    /** The attr_t. */
    public final static int attr_t = 0x7f010025;
    
    /** The attr_u. */
    public final static int attr_u = 0x7f010011;
    
    /** The attr_v. */
    public final static int attr_v = 0x7f01000e;
    
    /** The attr_w. */
    public final static int attr_w = 0x7f01000f;
    
    /** The attr_x. */
    public final static int attr_x = 0x7f010015;
    
    /** The attr_y. */
    public final static int attr_y = 0x7f01002d;
    
    /** The attr_z. */
    public final static int attr_z = 0x7f01002f;
    
    /** The attr_A. */
    public final static int attr_A = 0x7f01002e;
    
    /** The attr_B. */
    public final static int attr_B = 0x7f01002c;
    
    /** The attr_C. */
    public final static int attr_C = 0x7f010031;
    
    /** The attr_D. */
    public final static int attr_D = 0x7f010030;
    
    /** The attr_E. */
    public final static int attr_E = 0x7f01002b;
    
    /** The attr_F. */
    public final static int attr_F = 0x7f010007;
    
    /** The attr_G. */
    public final static int attr_G = 0x7f010010;
    
    /** The attr_H. */
    public final static int attr_H = 0x7f010008;
    
    /** The attr_I. */
    public final static int attr_I = 0x7f010009;
    
    /** The attr_J. */
    public final static int attr_J = 0x7f01000a;
    
    /** The attr_K. */
    public final static int attr_K = 0x7f010000;
    
    /** The attr_L. */
    public final static int attr_L = 0x7f01000b;
    
    /** The attr_M. */
    public final static int attr_M = 0x7f010002;
    
    /** The attr_N. */
    public final static int attr_N = 0x7f010023;
    
    /** The attr_O. */
    public final static int attr_O = 0x7f010005;
    
    /** The attr_P. */
    public final static int attr_P = 0x7f010003;
    
    /** The attr_Q. */
    public final static int attr_Q = 0x7f01001b;
    
    /** The attr_R. */
    public final static int attr_R = 0x7f01001c;
    
    /** The attr_S. */
    public final static int attr_S = 0x7f01001d;
    
    /** The attr_T. */
    public final static int attr_T = 0x7f01001e;
    
    /** The attr_U. */
    public final static int attr_U = 0x7f01001f;
    
    /** The attr_V. */
    public final static int attr_V = 0x7f010020;
    
    /** The attr_W. */
    public final static int attr_W = 0x7f010021;
    
    /** The attr_X. */
    public final static int attr_X = 0x7f010022;
    
}
