/*
 * Declares 66 int constants, 0x7f090000 through 0x7f090041, with no gap and in no numeric order.
 * Each decimal literal equals 0x7f090000 (2131296256) plus the low hex digits of its field name.
 * As compile-time constants, their numbers are copied into every class that reads them.
 */
package br.com.evridor.ereader.andr;

public final class ViewIds
{

    /**
     * The first field carries the highest offset, 0x41 = 65, so its value is 2131296256 + 65 =
     * 2131296321.
     */
    public static final int    id_7f090041    =  2131296321;

    public static final int    id_7f09003b    =  2131296315;

    /**
     * 0x1b to 0x1f (27 to 31) run in ascending order here, giving 2131296283 through 2131296287,
     * with 0x1a = 26 right after them.
     */
    public static final int    id_7f09001b    =  2131296283;

    public static final int    id_7f09001c    =  2131296284;

    public static final int    id_7f09001d    =  2131296285;

    public static final int    id_7f09001e    =  2131296286;

    public static final int    id_7f09001f    =  2131296287;

    public static final int    id_7f09001a    =  2131296282;

    public static final int    id_7f090040    =  2131296320;

    public static final int    id_7f09000f    =  2131296271;

    /**
     * Offset 0x00 makes this value equal to the base, 2131296256, though it is only the eleventh
     * field declared.
     */
    public static final int    id_7f090000    =  2131296256;

    public static final int    id_7f090013    =  2131296275;

    public static final int    id_7f090012    =  2131296274;

    public static final int    id_7f090011    =  2131296273;

    public static final int    id_7f090006    =  2131296262;

    public static final int    id_7f090002    =  2131296258;

    public static final int    id_7f090005    =  2131296261;

    public static final int    id_7f090001    =  2131296257;

    public static final int    id_7f090003    =  2131296259;

    public static final int    id_7f090004    =  2131296260;

    public static final int    id_7f090007    =  2131296263;

    public static final int    id_7f090010    =  2131296272;

    /**
     * 0x0e, 0x0c, 0x0b and 0x0d (14, 12, 11, 13) give 2131296270, 2131296268, 2131296267 and
     * 2131296269.
     */
    public static final int    id_7f09000e    =  2131296270;

    public static final int    id_7f09000c    =  2131296268;

    public static final int    id_7f09000b    =  2131296267;

    public static final int    id_7f09000d    =  2131296269;

    public static final int    id_7f090016    =  2131296278;

    public static final int    id_7f090018    =  2131296280;

    public static final int    id_7f090017    =  2131296279;

    public static final int    id_7f090015    =  2131296277;

    public static final int    id_7f090014    =  2131296276;

    public static final int    id_7f090019    =  2131296281;

    public static final int    id_7f090008    =  2131296264;

    public static final int    id_7f090009    =  2131296265;

    public static final int    id_7f09000a    =  2131296266;

    /**
     * 0x2b, 0x2a and 0x29 (43 down to 41) descend, giving 2131296299, 2131296298 and 2131296297.
     */
    public static final int    id_7f09002b    =  2131296299;

    public static final int    id_7f09002a    =  2131296298;

    public static final int    id_7f090029    =  2131296297;

    public static final int    id_7f090024    =  2131296292;

    public static final int    id_7f090028    =  2131296296;

    public static final int    id_7f090026    =  2131296294;

    public static final int    id_7f090027    =  2131296295;

    public static final int    id_7f090025    =  2131296293;

    public static final int    id_7f090031    =  2131296305;

    public static final int    id_7f090030    =  2131296304;

    public static final int    id_7f090023    =  2131296291;

    public static final int    id_7f09002f    =  2131296303;

    public static final int    id_7f09002e    =  2131296302;

    public static final int    id_7f090021    =  2131296289;

    public static final int    id_7f090022    =  2131296290;

    public static final int    id_7f090020    =  2131296288;

    public static final int    id_7f090032    =  2131296306;

    /**
     * 0x35, 0x34 and 0x33 (53 down to 51) descend, giving 2131296309, 2131296308 and 2131296307.
     * The wider spacing after the type on these lines has no effect.
     */
    public static final int     id_7f090035    =  2131296309;

    public static final int     id_7f090034    =  2131296308;

    public static final int     id_7f090033    =  2131296307;

    public static final int     id_7f090036    =  2131296310;

    public static final int     id_7f09002d    =  2131296301;

    public static final int     id_7f09002c    =  2131296300;

    /**
     * 0x37 and 0x38 (55 and 56) sit together, giving 2131296311 and 2131296312.
     */
    public static final int    id_7f090037    =  2131296311;

    public static final int    id_7f090038    =  2131296312;

    public static final int    id_7f09003f    =  2131296319;

    public static final int    id_7f09003a    =  2131296314;

    public static final int    id_7f09003e    =  2131296318;

    public static final int    id_7f09003c    =  2131296316;

    public static final int    id_7f09003d    =  2131296317;

    /**
     * The last field, 0x39 = 57, gives 2131296313. The upper 16 bits, 0x7f09, differ from the
     * prefixes of the other five classes, so these values never equal theirs.
     */
    public static final int    id_7f090039    =  2131296313;

}
