/*
 * Declares 131 int constants, 0x7f030000 through 0x7f030082, in ascending order with no gap, and
 * each decimal literal equals the hex in its field name. Every field is a static final int set
 * from a literal, so it is a compile-time constant. Java copies the number into each class that
 * reads it, so a changed value reaches those classes only when they are recompiled.
 */
package br.com.evridor.ereader.andr;

public final class LayoutIds
{

    /**
     * This is the base of the table: 0x7f000000 (2130706432) plus 3 × 65536 (196608) gives
     * 2130903040. Each later field adds its low hex digits to this base.
     */
    public static final int    layout_7f030000    =  2130903040;

    /**
     * Values step by exactly one from field to field, so offset 0x0001 gives 2130903041.
     */
    public static final int    layout_7f030001    =  2130903041;

    public static final int    layout_7f030002    =  2130903042;

    public static final int    layout_7f030003    =  2130903043;

    public static final int    layout_7f030004    =  2130903044;

    public static final int    layout_7f030005    =  2130903045;

    public static final int    layout_7f030006    =  2130903046;

    public static final int    layout_7f030007    =  2130903047;

    public static final int    layout_7f030008    =  2130903048;

    public static final int    layout_7f030009    =  2130903049;

    public static final int    layout_7f03000a    =  2130903050;

    /**
     * 0x0b is 11, so the value is 2130903040 + 11 = 2130903051.
     */
    public static final int    layout_7f03000b    =  2130903051;

    public static final int    layout_7f03000c    =  2130903052;

    public static final int    layout_7f03000d    =  2130903053;

    public static final int    layout_7f03000e    =  2130903054;

    public static final int    layout_7f03000f    =  2130903055;

    public static final int    layout_7f030010    =  2130903056;

    public static final int    layout_7f030011    =  2130903057;

    public static final int    layout_7f030012    =  2130903058;

    public static final int    layout_7f030013    =  2130903059;

    public static final int    layout_7f030014    =  2130903060;

    public static final int    layout_7f030015    =  2130903061;

    public static final int    layout_7f030016    =  2130903062;

    public static final int    layout_7f030017    =  2130903063;

    public static final int    layout_7f030018    =  2130903064;

    public static final int    layout_7f030019    =  2130903065;

    /**
     * The extra space after the type on some declarations changes nothing. The value still follows
     * the step: 0x1a = 26 gives 2130903066.
     */
    public static final int     layout_7f03001a    =  2130903066;

    public static final int     layout_7f03001b    =  2130903067;

    public static final int     layout_7f03001c    =  2130903068;

    public static final int     layout_7f03001d    =  2130903069;

    public static final int     layout_7f03001e    =  2130903070;

    public static final int     layout_7f03001f    =  2130903071;

    public static final int     layout_7f030020    =  2130903072;

    public static final int     layout_7f030021    =  2130903073;

    /**
     * 0x22 = 34, so 2130903040 + 34 = 2130903074. The upper 16 bits, 0x7f03, are not shared with
     * any of the other five constant classes, so no value here equals one of theirs.
     */
    public static final int    layout_7f030022    =  2130903074;

    public static final int    layout_7f030023    =  2130903075;

    public static final int    layout_7f030024    =  2130903076;

    public static final int    layout_7f030025    =  2130903077;

    public static final int    layout_7f030026    =  2130903078;

    public static final int    layout_7f030027    =  2130903079;

    public static final int    layout_7f030028    =  2130903080;

    public static final int    layout_7f030029    =  2130903081;

    /**
     * 0x2a = 42 gives 2130903082. Public static access lets any class read the value, and final
     * keeps it from being reassigned.
     */
    public static final int    layout_7f03002a    =  2130903082;

    public static final int    layout_7f03002b    =  2130903083;

    public static final int    layout_7f03002c    =  2130903084;

    public static final int    layout_7f03002d    =  2130903085;

    public static final int    layout_7f03002e    =  2130903086;

    public static final int    layout_7f03002f    =  2130903087;

    public static final int    layout_7f030030    =  2130903088;

    public static final int    layout_7f030031    =  2130903089;

    public static final int    layout_7f030032    =  2130903090;

    public static final int    layout_7f030033    =  2130903091;

    /**
     * Every value has 0x7f in the top byte, so the sign bit is clear and each int is positive.
     * Here 0x34 = 52 gives 2130903092.
     */
    public static final int     layout_7f030034    =  2130903092;

    public static final int     layout_7f030035    =  2130903093;

    public static final int     layout_7f030036    =  2130903094;

    public static final int     layout_7f030037    =  2130903095;

    public static final int     layout_7f030038    =  2130903096;

    public static final int     layout_7f030039    =  2130903097;

    public static final int     layout_7f03003a    =  2130903098;

    public static final int    layout_7f03003b    =  2130903099;

    public static final int    layout_7f03003c    =  2130903100;

    public static final int    layout_7f03003d    =  2130903101;

    public static final int    layout_7f03003e    =  2130903102;

    public static final int    layout_7f03003f    =  2130903103;

    /**
     * These are constant expressions with distinct values, so any of them may appear as a case
     * label in one switch without a duplicate-label error. Here 0x40 = 64 gives 2130903104.
     */
    public static final int    layout_7f030040    =  2130903104;

    public static final int    layout_7f030041    =  2130903105;

    public static final int    layout_7f030042    =  2130903106;

    public static final int    layout_7f030043    =  2130903107;

    public static final int    layout_7f030044    =  2130903108;

    public static final int    layout_7f030045    =  2130903109;

    public static final int    layout_7f030046    =  2130903110;

    public static final int    layout_7f030047    =  2130903111;

    public static final int    layout_7f030048    =  2130903112;

    public static final int    layout_7f030049    =  2130903113;

    public static final int    layout_7f03004a    =  2130903114;

    public static final int    layout_7f03004b    =  2130903115;

    /**
     * Declaration order matches numeric order throughout this class, so the nth field from the top
     * holds the base plus n − 1. This is the 77th field, so 0x4c = 76 gives 2130903116.
     */
    public static final int     layout_7f03004c    =  2130903116;

    public static final int     layout_7f03004d    =  2130903117;

    public static final int     layout_7f03004e    =  2130903118;

    public static final int     layout_7f03004f    =  2130903119;

    public static final int    layout_7f030050    =  2130903120;

    public static final int    layout_7f030051    =  2130903121;

    public static final int    layout_7f030052    =  2130903122;

    public static final int    layout_7f030053    =  2130903123;

    public static final int    layout_7f030054    =  2130903124;

    public static final int    layout_7f030055    =  2130903125;

    public static final int    layout_7f030056    =  2130903126;

    public static final int    layout_7f030057    =  2130903127;

    public static final int    layout_7f030058    =  2130903128;

    public static final int    layout_7f030059    =  2130903129;

    /**
     * 0x5a = 90 gives 2130903130, and this is the 91st field, which is consistent with the
     * one-per-line step.
     */
    public static final int    layout_7f03005a    =  2130903130;

    public static final int    layout_7f03005b    =  2130903131;

    public static final int    layout_7f03005c    =  2130903132;

    public static final int    layout_7f03005d    =  2130903133;

    public static final int    layout_7f03005e    =  2130903134;

    public static final int    layout_7f03005f    =  2130903135;

    public static final int    layout_7f030060    =  2130903136;

    public static final int    layout_7f030061    =  2130903137;

    public static final int    layout_7f030062    =  2130903138;

    public static final int    layout_7f030063    =  2130903139;

    public static final int    layout_7f030064    =  2130903140;

    public static final int    layout_7f030065    =  2130903141;

    /**
     * Each initializer is a literal that depends on no other field, so reordering these
     * declarations would not change any value. Here 0x66 = 102 gives 2130903142.
     */
    public static final int     layout_7f030066    =  2130903142;

    public static final int     layout_7f030067    =  2130903143;

    public static final int     layout_7f030068    =  2130903144;

    public static final int     layout_7f030069    =  2130903145;

    public static final int     layout_7f03006a    =  2130903146;

    public static final int     layout_7f03006b    =  2130903147;

    public static final int     layout_7f03006c    =  2130903148;

    public static final int    layout_7f03006d    =  2130903149;

    public static final int    layout_7f03006e    =  2130903150;

    public static final int    layout_7f03006f    =  2130903151;

    public static final int    layout_7f030070    =  2130903152;

    public static final int    layout_7f030071    =  2130903153;

    public static final int    layout_7f030072    =  2130903154;

    public static final int    layout_7f030073    =  2130903155;

    /**
     * 0x74 = 116 gives 2130903156, the 117th field.
     */
    public static final int    layout_7f030074    =  2130903156;

    public static final int    layout_7f030075    =  2130903157;

    public static final int    layout_7f030076    =  2130903158;

    public static final int    layout_7f030077    =  2130903159;

    public static final int    layout_7f030078    =  2130903160;

    public static final int    layout_7f030079    =  2130903161;

    public static final int    layout_7f03007a    =  2130903162;

    /**
     * 0x7b = 123 gives 2130903163. Only offsets 0 to 130 of the low 16 bits are used, so every
     * value stays between 2130903040 and 2130903170.
     */
    public static final int     layout_7f03007b    =  2130903163;

    public static final int     layout_7f03007c    =  2130903164;

    public static final int     layout_7f03007d    =  2130903165;

    public static final int     layout_7f03007e    =  2130903166;

    public static final int     layout_7f03007f    =  2130903167;

    public static final int     layout_7f030080    =  2130903168;

    public static final int     layout_7f030081    =  2130903169;

    /**
     * This is the last and highest entry: 0x82 = 130, so 2130903040 + 130 = 2130903170. That
     * matches 131 fields starting at offset zero.
     */
    public static final int     layout_7f030082    =  2130903170;

}
