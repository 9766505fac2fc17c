/*
 * Holds fifty int constants whose values run from 0x7f080000 through 0x7f080031, each value used
 * exactly once, so no two names compare equal. The names are not in value order: view_r holds the
 * lowest and view_X the highest. Because each field is static, final and set from a constant,
 * javac copies the value into every class that reads it, so a changed value reaches those classes
 * only after they are recompiled.
 */
package br.com.evridor.ereader.andr;

public final class ViewResIds {
	
	/**
	 * view_a through view_o lie between 0x7f08001e and 0x7f08002d, out of order; view_g at 0x22
	 * sits below view_f at 0x23.
	 */
	public final static int view_a = 0x7f080024;
    public final static int view_b = 0x7f080026;
    public final static int view_c = 0x7f080028;
    public final static int view_d = 0x7f080027;
    public final static int view_e = 0x7f080025;
    public final static int view_f = 0x7f080023;
    public final static int view_g = 0x7f080022;
    public final static int view_h = 0x7f08002a;
    public final static int view_i = 0x7f080029;
    public final static int view_j = 0x7f080021;
    public final static int view_k = 0x7f08001e;
    public final static int view_l = 0x7f080020;
    public final static int view_m = 0x7f08002b;
    public final static int view_n = 0x7f08001f;
    public final static int view_o = 0x7f08002d;
    /**
     * view_p through view_F take the seventeen values 0x7f080000 to 0x7f080010, with view_w
     * holding the top one, 0x10.
     */
    public final static int view_p = 0x7f080002;
    public final static int view_q = 0x7f080006;
    public final static int view_r = 0x7f080000;
    public final static int view_s = 0x7f080001;
    public final static int view_t = 0x7f080004;
    public final static int view_u = 0x7f080003;
    public final static int view_v = 0x7f080005;
    public final static int view_w = 0x7f080010;
    public final static int view_x = 0x7f080007;
    public final static int view_y = 0x7f080009;
    public final static int view_z = 0x7f08000a;
    public final static int view_A = 0x7f080008;
    public final static int view_B = 0x7f08000f;
    public final static int view_C = 0x7f08000b;
    public final static int view_D = 0x7f08000d;
    public final static int view_E = 0x7f08000e;
    public final static int view_F = 0x7f08000c;
    /**
     * view_G, view_H and view_I fill 0x2e, 0x2f and 0x2c, slots that view_a to view_o leave open.
     */
    public final static int view_G = 0x7f08002e;
    public final static int view_H = 0x7f08002f;
    public final static int view_I = 0x7f08002c;
    /**
     * view_J through view_V hold the thirteen values 0x11 to 0x1d.
     */
    public final static int view_J = 0x7f080016;
    public final static int view_K = 0x7f080011;
    public final static int view_L = 0x7f080017;
    public final static int view_M = 0x7f080013;
    public final static int view_N = 0x7f080012;
    public final static int view_O = 0x7f080015;
    public final static int view_P = 0x7f080014;
    public final static int view_Q = 0x7f08001b;
    public final static int view_R = 0x7f08001a;
    public final static int view_S = 0x7f080019;
    public final static int view_T = 0x7f080018;
    public final static int view_U = 0x7f08001c;
    public final static int view_V = 0x7f08001d;
    /**
     * view_W and view_X close the range at 0x30 and 0x31; a new constant needs an unused value, or
     * two case labels on these fields in one switch fail to compile.
     */
    public final static int view_W = 0x7f080030;
    public final static int view_X = 0x7f080031;

}
