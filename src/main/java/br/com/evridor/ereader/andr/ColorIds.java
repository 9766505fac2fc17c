/*
 * Nineteen int constants fill 0x7f0a0000 through 0x7f0a0012 without a gap. Each decimal literal
 * equals the hex in its field name, but the fields are not declared in numeric order.
 */
package br.com.evridor.ereader.andr;

public final class ColorIds
{

    /**
     * Each value is 0x7f0a0000 (2131361792) plus the last hex digits of its name: here 0x0c = 12,
     * which gives 2131361804.
     */
    public static final int    color_7f0a000c    =  2131361804;

    public static final int    color_7f0a000b    =  2131361803;

    public static final int    color_7f0a000d    =  2131361805;

    public static final int    color_7f0a000e    =  2131361806;

    public static final int    color_7f0a0010    =  2131361808;

    public static final int    color_7f0a0003    =  2131361795;

    public static final int    color_7f0a000f    =  2131361807;

    public static final int    color_7f0a0011    =  2131361809;

    public static final int    color_7f0a0012    =  2131361810;

    public static final int    color_7f0a0006    =  2131361798;

    public static final int    color_7f0a0005    =  2131361797;

    public static final int    color_7f0a0004    =  2131361796;

    public static final int    color_7f0a0007    =  2131361799;

    /**
     * 2131361792, the lowest value in the set, is only the fourteenth field declared.
     */
    public static final int    color_7f0a0000    =  2131361792;

    public static final int    color_7f0a0001    =  2131361793;

    public static final int    color_7f0a0008    =  2131361800;

    public static final int    color_7f0a000a    =  2131361802;

    public static final int    color_7f0a0009    =  2131361801;

    public static final int    color_7f0a0002    =  2131361794;

}
