/*
 * Declares six int constants, layout_a to layout_f, holding 0x7f040000 through 0x7f040005 in
 * declaration order.
 */
package br.com.evridor.ereader.andr;

public final class LayoutResIds {
	
	public final static int layout_a = 0x7f040000;
      public final static int layout_b = 0x7f040001;
      public final static int layout_c = 0x7f040002;
      public final static int layout_d = 0x7f040003;
      public final static int layout_e = 0x7f040004;
      public final static int layout_f = 0x7f040005;
}
