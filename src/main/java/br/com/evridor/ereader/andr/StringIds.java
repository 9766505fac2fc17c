/*
 * Declares 433 int constants whose names run from 0x7f0e0000 to 0x7f0e01b0, one field for each low
 * value in that span. A field's decimal literal is 0x7f0e0000 (2131623936) plus the low hex digits
 * of its name. Unlike the layout table, the fields follow no numeric order. Short ascending,
 * descending or swapped runs sit between jumps of a hundred or more offsets, so the position of a
 * field says nothing about its value. All of them are static final ints set from literals, so they
 * behave as compile-time constants wherever they are read.
 */
package br.com.evridor.ereader.andr;

public final class StringIds
{

    /**
     * The first field declared is not the lowest: 0x2c = 44, so the value is 2131623936 + 44 =
     * 2131623980. The base 2131623936 is 0x7f000000 (2130706432) plus 14 × 65536 (917504).
     */
    public static final int    string_7f0e002c    =  2131623980;

    public static final int    string_7f0e0028    =  2131623976;

    public static final int    string_7f0e0026    =  2131623974;

    public static final int    string_7f0e0027    =  2131623975;

    public static final int    string_7f0e002b    =  2131623979;

    /**
     * Jumps like this one, from offset 0x2b on the line above to 0xcb here, are common between
     * neighbouring fields. The value is still base plus offset: 0xcb = 203 gives 2131624139.
     */
    public static final int    string_7f0e00cb    =  2131624139;

    public static final int    string_7f0e010c    =  2131624204;

    public static final int    string_7f0e0030    =  2131623984;

    public static final int    string_7f0e003f    =  2131623999;

    public static final int    string_7f0e003e    =  2131623998;

    public static final int    string_7f0e003c    =  2131623996;

    public static final int    string_7f0e00e6    =  2131624166;

    public static final int    string_7f0e00e5    =  2131624165;

    public static final int    string_7f0e0107    =  2131624199;

    /**
     * 0x171 = 369, so 2131623936 + 369 = 2131624305. Offsets here go past 255, so the last three
     * hex digits of the name all count toward the value.
     */
    public static final int    string_7f0e0171    =  2131624305;

    public static final int    string_7f0e019a    =  2131624346;

    public static final int    string_7f0e019b    =  2131624347;

    public static final int    string_7f0e016a    =  2131624298;

    public static final int    string_7f0e00d5    =  2131624149;

    public static final int    string_7f0e010d    =  2131624205;

    /**
     * 0x113, 0x112 and 0x111 (275 down to 273) descend, giving 2131624211, 2131624210 and
     * 2131624209.
     */
    public static final int    string_7f0e0113    =  2131624211;

    public static final int    string_7f0e0112    =  2131624210;

    public static final int    string_7f0e0111    =  2131624209;

    public static final int    string_7f0e0163    =  2131624291;

    public static final int    string_7f0e013e    =  2131624254;

    public static final int    string_7f0e0157    =  2131624279;

    public static final int    string_7f0e0024    =  2131623972;

    public static final int    string_7f0e009f    =  2131624095;

    public static final int    string_7f0e0188    =  2131624328;

    public static final int    string_7f0e0199    =  2131624345;

    public static final int    string_7f0e01a2    =  2131624354;

    /**
     * Four consecutive offsets, 0x31 to 0x34 (49 to 52), are declared in ascending order here,
     * giving 2131623985 through 2131623988.
     */
    public static final int    string_7f0e0031    =  2131623985;

    public static final int    string_7f0e0032    =  2131623986;

    public static final int    string_7f0e0033    =  2131623987;

    public static final int    string_7f0e0034    =  2131623988;

    public static final int    string_7f0e00c2    =  2131624130;

    public static final int    string_7f0e0134    =  2131624244;

    public static final int    string_7f0e0133    =  2131624243;

    /**
     * 0x1ac = 428 gives 2131624364, and the next field, 0x1ad, gives 2131624365. The pair 0x1ae
     * and 0x1af follows a few fields below.
     */
    public static final int    string_7f0e01ac    =  2131624364;

    public static final int    string_7f0e01ad    =  2131624365;

    public static final int    string_7f0e00bf    =  2131624127;

    public static final int    string_7f0e015d    =  2131624285;

    public static final int    string_7f0e00d2    =  2131624146;

    public static final int    string_7f0e0145    =  2131624261;

    public static final int    string_7f0e0079    =  2131624057;

    public static final int    string_7f0e00c4    =  2131624132;

    public static final int    string_7f0e00c0    =  2131624128;

    public static final int    string_7f0e0144    =  2131624260;

    public static final int    string_7f0e00d8    =  2131624152;

    public static final int    string_7f0e015e    =  2131624286;

    public static final int    string_7f0e00c5    =  2131624133;

    public static final int    string_7f0e015c    =  2131624284;

    public static final int    string_7f0e006b    =  2131624043;

    public static final int    string_7f0e01ae    =  2131624366;

    public static final int    string_7f0e01af    =  2131624367;

    public static final int    string_7f0e016f    =  2131624303;

    public static final int    string_7f0e0195    =  2131624341;

    public static final int    string_7f0e0196    =  2131624342;

    /**
     * 0x10 = 16, so this value is 2131623952. Small offsets still carry the full 0x7f0e prefix in
     * the upper 16 bits, so the value is large and positive.
     */
    public static final int    string_7f0e0010    =  2131623952;

    public static final int    string_7f0e0162    =  2131624290;

    public static final int    string_7f0e0106    =  2131624198;

    public static final int    string_7f0e0051    =  2131624017;

    public static final int    string_7f0e0050    =  2131624016;

    public static final int    string_7f0e0197    =  2131624343;

    public static final int    string_7f0e0038    =  2131623992;

    /**
     * 0x14a and 0x14b (330 and 331) are adjacent here, giving 2131624266 and 2131624267. 0x14c to
     * 0x14f turn up in separate places below.
     */
    public static final int    string_7f0e014a    =  2131624266;

    public static final int    string_7f0e014b    =  2131624267;

    public static final int    string_7f0e0104    =  2131624196;

    public static final int    string_7f0e0156    =  2131624278;

    public static final int    string_7f0e0103    =  2131624195;

    public static final int    string_7f0e009e    =  2131624094;

    public static final int    string_7f0e0119    =  2131624217;

    /**
     * 0xfa, 0xfc and 0xfb (250, 252, 251) give 2131624186, 2131624188 and 2131624187, each added
     * to the same 2131623936 base.
     */
    public static final int    string_7f0e00fa    =  2131624186;

    public static final int    string_7f0e00fc    =  2131624188;

    public static final int    string_7f0e00fb    =  2131624187;

    public static final int    string_7f0e011b    =  2131624219;

    public static final int    string_7f0e00f3    =  2131624179;

    /**
     * The upper 16 bits are 0x7f0e for the whole class. That prefix differs from those of AnimIds,
     * ColorIds, IntegerIds, LayoutIds and ViewIds, so no value here equals a constant in those
     * classes. Here 0xa2 = 162 gives 2131624098.
     */
    public static final int    string_7f0e00a2    =  2131624098;

    public static final int    string_7f0e0098    =  2131624088;

    public static final int    string_7f0e0023    =  2131623971;

    public static final int    string_7f0e0175    =  2131624309;

    public static final int    string_7f0e019d    =  2131624349;

    public static final int    string_7f0e010a    =  2131624202;

    public static final int    string_7f0e0013    =  2131623955;

    public static final int    string_7f0e00da    =  2131624154;

    /**
     * From here, offsets 0xa3 through 0xb9 are declared in a shuffled run of 21 fields. For
     * example, 0xb5 = 181 gives 2131624117. The two missing offsets from that span, 0xb2 and 0xb6,
     * are declared further down instead.
     */
    public static final int    string_7f0e00b5    =  2131624117;

    public static final int    string_7f0e00b7    =  2131624119;

    public static final int    string_7f0e00a5    =  2131624101;

    public static final int    string_7f0e00a4    =  2131624100;

    public static final int    string_7f0e00a7    =  2131624103;

    public static final int    string_7f0e00ab    =  2131624107;

    public static final int    string_7f0e00af    =  2131624111;

    public static final int    string_7f0e00ae    =  2131624110;

    public static final int    string_7f0e00a8    =  2131624104;

    public static final int    string_7f0e00ac    =  2131624108;

    /**
     * 0xa3 = 163, the smallest offset in this run, gives 2131624099, even though it is declared
     * eleventh within the run.
     */
    public static final int    string_7f0e00a3    =  2131624099;

    public static final int    string_7f0e00a9    =  2131624105;

    public static final int    string_7f0e00a6    =  2131624102;

    public static final int    string_7f0e00b4    =  2131624116;

    public static final int    string_7f0e00aa    =  2131624106;

    public static final int    string_7f0e00b1    =  2131624113;

    public static final int    string_7f0e00b0    =  2131624112;

    public static final int    string_7f0e00ad    =  2131624109;

    public static final int    string_7f0e00b3    =  2131624115;

    public static final int    string_7f0e00b9    =  2131624121;

    /**
     * 0xb8 = 184 gives 2131624120 and closes the run. The field above it, 0xb9, holds the run's
     * highest value, 2131624121.
     */
    public static final int    string_7f0e00b8    =  2131624120;

    public static final int    string_7f0e0166    =  2131624294;

    public static final int    string_7f0e0077    =  2131624055;

    public static final int    string_7f0e00be    =  2131624126;

    public static final int    string_7f0e003a    =  2131623994;

    public static final int    string_7f0e0130    =  2131624240;

    public static final int    string_7f0e0143    =  2131624259;

    public static final int    string_7f0e00c1    =  2131624129;

    public static final int    string_7f0e00d3    =  2131624147;

    public static final int    string_7f0e011a    =  2131624218;

    public static final int    string_7f0e0072    =  2131624050;

    /**
     * 0x39 = 57 gives 2131623993. Java treats this field as a compile-time constant, so reading it
     * does not cause StringIds to be initialized.
     */
    public static final int    string_7f0e0039    =  2131623993;

    public static final int    string_7f0e0059    =  2131624025;

    public static final int    string_7f0e000c    =  2131623948;

    public static final int    string_7f0e0011    =  2131623953;

    public static final int    string_7f0e0012    =  2131623954;

    public static final int    string_7f0e005e    =  2131624030;

    public static final int    string_7f0e0061    =  2131624033;

    public static final int    string_7f0e0115    =  2131624213;

    public static final int    string_7f0e005a    =  2131624026;

    /**
     * Five ascending offsets, 0x139 to 0x13d (313 to 317), sit together here, giving 2131624249
     * through 2131624253.
     */
    public static final int    string_7f0e0139    =  2131624249;

    public static final int    string_7f0e013a    =  2131624250;

    public static final int    string_7f0e013b    =  2131624251;

    public static final int    string_7f0e013c    =  2131624252;

    public static final int    string_7f0e013d    =  2131624253;

    public static final int    string_7f0e0056    =  2131624022;

    public static final int    string_7f0e0097    =  2131624087;

    /**
     * 0x21 = 33 gives 2131623969. Its neighbours in value, 0x20 and 0x22, are declared near the
     * end of the list.
     */
    public static final int    string_7f0e0021    =  2131623969;

    public static final int    string_7f0e0076    =  2131624054;

    public static final int    string_7f0e0074    =  2131624052;

    public static final int    string_7f0e0062    =  2131624034;

    public static final int    string_7f0e0066    =  2131624038;

    public static final int    string_7f0e006a    =  2131624042;

    public static final int    string_7f0e0075    =  2131624053;

    public static final int    string_7f0e0063    =  2131624035;

    public static final int    string_7f0e0064    =  2131624036;

    public static final int    string_7f0e0096    =  2131624086;

    public static final int    string_7f0e009d    =  2131624093;

    public static final int    string_7f0e0099    =  2131624089;

    public static final int    string_7f0e0093    =  2131624083;

    public static final int    string_7f0e009c    =  2131624092;

    /**
     * Offsets 0x90 to 0x9d cluster around here in mixed order. 0xf2 = 242 is placed among them and
     * gives 2131624178.
     */
    public static final int    string_7f0e00f2    =  2131624178;

    public static final int    string_7f0e009a    =  2131624090;

    public static final int    string_7f0e0095    =  2131624085;

    public static final int    string_7f0e0090    =  2131624080;

    public static final int    string_7f0e009b    =  2131624091;

    public static final int    string_7f0e0092    =  2131624082;

    public static final int    string_7f0e017a    =  2131624314;

    public static final int    string_7f0e00ef    =  2131624175;

    public static final int    string_7f0e0085    =  2131624069;

    public static final int    string_7f0e008c    =  2131624076;

    public static final int    string_7f0e0053    =  2131624019;

    public static final int    string_7f0e008a    =  2131624074;

    public static final int    string_7f0e014c    =  2131624268;

    /**
     * 0xb6 = 182, one of the two offsets left out of the shuffled run above, gives 2131624118.
     */
    public static final int    string_7f0e00b6    =  2131624118;

    public static final int    string_7f0e00bc    =  2131624124;

    public static final int    string_7f0e00ba    =  2131624122;

    public static final int    string_7f0e00bb    =  2131624123;

    public static final int    string_7f0e016b    =  2131624299;

    public static final int    string_7f0e010e    =  2131624206;

    public static final int    string_7f0e0108    =  2131624200;

    public static final int    string_7f0e008b    =  2131624075;

    public static final int    string_7f0e0142    =  2131624258;

    public static final int    string_7f0e0086    =  2131624070;

    public static final int    string_7f0e00ff    =  2131624191;

    public static final int    string_7f0e00d4    =  2131624148;

    public static final int    string_7f0e00ed    =  2131624173;

    public static final int    string_7f0e00e0    =  2131624160;

    public static final int    string_7f0e017c    =  2131624316;

    public static final int    string_7f0e0048    =  2131624008;

    public static final int    string_7f0e00cc    =  2131624140;

    public static final int    string_7f0e007e    =  2131624062;

    public static final int    string_7f0e007c    =  2131624060;

    /**
     * 0x7b to 0x81 appear around here in mixed order, with 0x91 between them. 0x80 = 128 gives
     * 2131624064, which crosses from the 0x7f offsets without any change to the upper bits.
     */
    public static final int    string_7f0e0080    =  2131624064;

    public static final int    string_7f0e007f    =  2131624063;

    public static final int    string_7f0e007d    =  2131624061;

    public static final int    string_7f0e0081    =  2131624065;

    public static final int    string_7f0e0091    =  2131624081;

    public static final int    string_7f0e007b    =  2131624059;

    public static final int    string_7f0e0073    =  2131624051;

    public static final int    string_7f0e0071    =  2131624049;

    /**
     * 0x1a5 = 421 gives 2131624357. Hex letters in three-digit offsets read the same way: 1 × 256
     * + 10 × 16 + 5 = 421.
     */
    public static final int    string_7f0e01a5    =  2131624357;

    public static final int    string_7f0e0118    =  2131624216;

    public static final int    string_7f0e011f    =  2131624223;

    public static final int    string_7f0e00c9    =  2131624137;

    public static final int    string_7f0e0105    =  2131624197;

    public static final int    string_7f0e0047    =  2131624007;

    public static final int    string_7f0e0089    =  2131624073;

    public static final int    string_7f0e0136    =  2131624246;

    public static final int    string_7f0e0094    =  2131624084;

    public static final int    string_7f0e0174    =  2131624308;

    public static final int    string_7f0e0176    =  2131624310;

    public static final int    string_7f0e0016    =  2131623958;

    public static final int    string_7f0e0173    =  2131624307;

    public static final int    string_7f0e00f0    =  2131624176;

    /**
     * Offsets 0x122, 0x124 and 0x123 (290, 292, 291) are declared in that order, giving
     * 2131624226, 2131624228 and 2131624227.
     */
    public static final int    string_7f0e0122    =  2131624226;

    public static final int    string_7f0e0124    =  2131624228;

    public static final int    string_7f0e0123    =  2131624227;

    /**
     * Offset 0x0000 is the lowest in the class, so this value equals the base, 2131623936, with
     * nothing added. It is still nonzero because the 0x7f0e prefix is set.
     */
    public static final int    string_7f0e0000    =  2131623936;

    public static final int    string_7f0e00c8    =  2131624136;

    public static final int    string_7f0e00dd    =  2131624157;

    public static final int    string_7f0e00bd    =  2131624125;

    public static final int    string_7f0e00db    =  2131624155;

    /**
     * 0x4a, 0x49, 0x4c and 0x4b (74, 73, 76, 75) are two swapped pairs, giving 2131624010,
     * 2131624009, 2131624012 and 2131624011.
     */
    public static final int    string_7f0e004a    =  2131624010;

    public static final int    string_7f0e0049    =  2131624009;

    public static final int    string_7f0e004c    =  2131624012;

    public static final int    string_7f0e004b    =  2131624011;

    public static final int    string_7f0e015f    =  2131624287;

    public static final int    string_7f0e0109    =  2131624201;

    public static final int    string_7f0e005b    =  2131624027;

    public static final int    string_7f0e0114    =  2131624212;

    public static final int    string_7f0e00d9    =  2131624153;

    public static final int    string_7f0e003b    =  2131623995;

    public static final int    string_7f0e0014    =  2131623956;

    public static final int    string_7f0e018b    =  2131624331;

    public static final int    string_7f0e0153    =  2131624275;

    public static final int    string_7f0e0140    =  2131624256;

    public static final int    string_7f0e002f    =  2131623983;

    /**
     * Three descending offsets, 0x45 down to 0x43 (69 to 67), give 2131624005, 2131624004 and
     * 2131624003. The neighbouring 0x42 to 0x40 form another descending run further down.
     */
    public static final int    string_7f0e0045    =  2131624005;

    public static final int    string_7f0e0044    =  2131624004;

    public static final int    string_7f0e0043    =  2131624003;

    public static final int    string_7f0e0007    =  2131623943;

    public static final int    string_7f0e0008    =  2131623944;

    public static final int    string_7f0e01aa    =  2131624362;

    public static final int    string_7f0e01ab    =  2131624363;

    public static final int    string_7f0e0116    =  2131624214;

    public static final int    string_7f0e0003    =  2131623939;

    /**
     * 0xf8 = 248 (15 × 16 + 8) gives 2131624184.
     */
    public static final int    string_7f0e00f8    =  2131624184;

    public static final int    string_7f0e005f    =  2131624031;

    public static final int    string_7f0e017b    =  2131624315;

    public static final int    string_7f0e0179    =  2131624313;

    public static final int    string_7f0e0054    =  2131624020;

    public static final int    string_7f0e00df    =  2131624159;

    public static final int    string_7f0e0082    =  2131624066;

    public static final int    string_7f0e011d    =  2131624221;

    public static final int    string_7f0e001c    =  2131623964;

    public static final int    string_7f0e016c    =  2131624300;

    public static final int    string_7f0e00e8    =  2131624168;

    /**
     * 0x42, 0x41 and 0x40 (66, 65, 64) continue the descending pattern, giving 2131624002,
     * 2131624001 and 2131624000.
     */
    public static final int    string_7f0e0042    =  2131624002;

    public static final int    string_7f0e0041    =  2131624001;

    public static final int    string_7f0e0040    =  2131624000;

    public static final int    string_7f0e00e7    =  2131624167;

    public static final int    string_7f0e0046    =  2131624006;

    public static final int    string_7f0e0155    =  2131624277;

    public static final int    string_7f0e000e    =  2131623950;

    /**
     * 0x146, 0x148, 0x149 and 0x147 cover 326 to 329 with the last one out of place, giving
     * 2131624262, 2131624264, 2131624265 and 2131624263.
     */
    public static final int    string_7f0e0146    =  2131624262;

    public static final int    string_7f0e0148    =  2131624264;

    public static final int    string_7f0e0149    =  2131624265;

    public static final int    string_7f0e0147    =  2131624263;

    public static final int    string_7f0e0015    =  2131623957;

    /**
     * 0x150 = 336 gives 2131624272. Its neighbours 0x14f, 0x151 and 0x152 are declared further
     * down.
     */
    public static final int    string_7f0e0150    =  2131624272;

    public static final int    string_7f0e005d    =  2131624029;

    public static final int    string_7f0e00a0    =  2131624096;

    public static final int    string_7f0e0161    =  2131624289;

    public static final int    string_7f0e0004    =  2131623940;

    public static final int    string_7f0e0001    =  2131623937;

    public static final int    string_7f0e00d1    =  2131624145;

    public static final int    string_7f0e008e    =  2131624078;

    public static final int    string_7f0e00dc    =  2131624156;

    public static final int    string_7f0e00ec    =  2131624172;

    public static final int    string_7f0e0129    =  2131624233;

    public static final int    string_7f0e0084    =  2131624068;

    /**
     * 0x190 = 400 gives 2131624336. The largest value in the class, 2131624368, is below
     * 2147483647, so no literal here overflows int.
     */
    public static final int    string_7f0e0190    =  2131624336;

    public static final int    string_7f0e0193    =  2131624339;

    public static final int    string_7f0e004f    =  2131624015;

    public static final int    string_7f0e012c    =  2131624236;

    public static final int    string_7f0e0187    =  2131624327;

    public static final int    string_7f0e00d7    =  2131624151;

    public static final int    string_7f0e0087    =  2131624071;

    public static final int    string_7f0e0181    =  2131624321;

    public static final int    string_7f0e0189    =  2131624329;

    public static final int    string_7f0e0184    =  2131624324;

    public static final int    string_7f0e018e    =  2131624334;

    public static final int    string_7f0e00f6    =  2131624182;

    /**
     * 0x2e = 46 gives 2131623982. 0x2d, one lower in value, follows a few fields later.
     */
    public static final int    string_7f0e002e    =  2131623982;

    public static final int    string_7f0e00f1    =  2131624177;

    public static final int    string_7f0e018a    =  2131624330;

    public static final int    string_7f0e0178    =  2131624312;

    public static final int    string_7f0e00f4    =  2131624180;

    public static final int    string_7f0e002d    =  2131623981;

    public static final int    string_7f0e017e    =  2131624318;

    public static final int    string_7f0e018c    =  2131624332;

    public static final int    string_7f0e012e    =  2131624238;

    public static final int    string_7f0e0135    =  2131624245;

    /**
     * 0x1a1 = 417 gives 2131624353. 0x1a0 = 416 is declared near the end and gives 2131624352.
     */
    public static final int    string_7f0e01a1    =  2131624353;

    public static final int    string_7f0e00a1    =  2131624097;

    public static final int    string_7f0e018f    =  2131624335;

    public static final int    string_7f0e0067    =  2131624039;

    public static final int    string_7f0e0167    =  2131624295;

    public static final int    string_7f0e019c    =  2131624348;

    public static final int    string_7f0e00c7    =  2131624135;

    public static final int    string_7f0e00ca    =  2131624138;

    public static final int    string_7f0e0083    =  2131624067;

    public static final int    string_7f0e016e    =  2131624302;

    public static final int    string_7f0e000a    =  2131623946;

    public static final int    string_7f0e0005    =  2131623941;

    public static final int    string_7f0e018d    =  2131624333;

    public static final int    string_7f0e010f    =  2131624207;

    /**
     * 0x110 = 272 gives 2131624208, one more than the 0x10f field on the line above.
     */
    public static final int    string_7f0e0110    =  2131624208;

    public static final int    string_7f0e0141    =  2131624257;

    public static final int    string_7f0e0158    =  2131624280;

    public static final int    string_7f0e00fe    =  2131624190;

    public static final int    string_7f0e00fd    =  2131624189;

    public static final int    string_7f0e014e    =  2131624270;

    public static final int    string_7f0e014f    =  2131624271;

    public static final int    string_7f0e0151    =  2131624273;

    public static final int    string_7f0e0100    =  2131624192;

    public static final int    string_7f0e000d    =  2131623949;

    /**
     * 0x16d = 365 gives 2131624301. 0x16c and 0x16e sit elsewhere in the list.
     */
    public static final int    string_7f0e016d    =  2131624301;

    public static final int    string_7f0e00eb    =  2131624171;

    public static final int    string_7f0e01a4    =  2131624356;

    public static final int    string_7f0e011e    =  2131624222;

    public static final int    string_7f0e00d6    =  2131624150;

    public static final int    string_7f0e008f    =  2131624079;

    public static final int    string_7f0e0117    =  2131624215;

    public static final int    string_7f0e013f    =  2131624255;

    public static final int    string_7f0e0154    =  2131624276;

    public static final int    string_7f0e0152    =  2131624274;

    public static final int    string_7f0e012d    =  2131624237;

    public static final int    string_7f0e0132    =  2131624242;

    public static final int    string_7f0e0017    =  2131623959;

    public static final int    string_7f0e00b2    =  2131624114;

    public static final int    string_7f0e00f7    =  2131624183;

    public static final int    string_7f0e0058    =  2131624024;

    /**
     * 0x125, 0x127 and 0x126 (293, 295, 294) repeat the out-of-step order seen with 0x122 to
     * 0x124, giving 2131624229, 2131624231 and 2131624230.
     */
    public static final int    string_7f0e0125    =  2131624229;

    public static final int    string_7f0e0127    =  2131624231;

    public static final int    string_7f0e0126    =  2131624230;

    public static final int    string_7f0e0137    =  2131624247;

    public static final int    string_7f0e0009    =  2131623945;

    public static final int    string_7f0e00e1    =  2131624161;

    public static final int    string_7f0e00e3    =  2131624163;

    public static final int    string_7f0e0057    =  2131624023;

    public static final int    string_7f0e0069    =  2131624041;

    public static final int    string_7f0e0068    =  2131624040;

    /**
     * Offsets 0x6c, 0x6f, 0x70, 0x6e and 0x6d cover the five consecutive values 108 to 112 in
     * mixed order, giving 2131624044 to 2131624048.
     */
    public static final int    string_7f0e006c    =  2131624044;

    public static final int    string_7f0e006f    =  2131624047;

    public static final int    string_7f0e0070    =  2131624048;

    public static final int    string_7f0e006e    =  2131624046;

    public static final int    string_7f0e006d    =  2131624045;

    public static final int    string_7f0e0191    =  2131624337;

    public static final int    string_7f0e00f5    =  2131624181;

    public static final int    string_7f0e014d    =  2131624269;

    public static final int    string_7f0e00ee    =  2131624174;

    public static final int    string_7f0e0169    =  2131624297;

    public static final int    string_7f0e0138    =  2131624248;

    public static final int    string_7f0e0055    =  2131624021;

    public static final int    string_7f0e00de    =  2131624158;

    public static final int    string_7f0e005c    =  2131624028;

    /**
     * 0x35 = 53 gives 2131623989. 0x36 and 0x37 come later, the second of them as the next-to-last
     * field.
     */
    public static final int    string_7f0e0035    =  2131623989;

    public static final int    string_7f0e019e    =  2131624350;

    public static final int    string_7f0e004d    =  2131624013;

    public static final int    string_7f0e0052    =  2131624018;

    public static final int    string_7f0e00e9    =  2131624169;

    public static final int    string_7f0e00ea    =  2131624170;

    public static final int    string_7f0e0185    =  2131624325;

    public static final int    string_7f0e017f    =  2131624319;

    public static final int    string_7f0e0182    =  2131624322;

    public static final int    string_7f0e012f    =  2131624239;

    public static final int    string_7f0e0060    =  2131624032;

    public static final int    string_7f0e0177    =  2131624311;

    public static final int    string_7f0e01a9    =  2131624361;

    public static final int    string_7f0e0019    =  2131623961;

    public static final int    string_7f0e0172    =  2131624306;

    public static final int    string_7f0e0018    =  2131623960;

    public static final int    string_7f0e001a    =  2131623962;

    public static final int    string_7f0e00c3    =  2131624131;

    /**
     * 0x15b, 0x15a and 0x159 (347, 346, 345) descend, giving 2131624283, 2131624282 and
     * 2131624281.
     */
    public static final int    string_7f0e015b    =  2131624283;

    public static final int    string_7f0e015a    =  2131624282;

    public static final int    string_7f0e0159    =  2131624281;

    public static final int    string_7f0e0002    =  2131623938;

    public static final int    string_7f0e00ce    =  2131624142;

    public static final int    string_7f0e01a7    =  2131624359;

    public static final int    string_7f0e01a8    =  2131624360;

    public static final int    string_7f0e00e4    =  2131624164;

    public static final int    string_7f0e000b    =  2131623947;

    public static final int    string_7f0e0121    =  2131624225;

    public static final int    string_7f0e0120    =  2131624224;

    public static final int    string_7f0e0168    =  2131624296;

    /**
     * 0x186, 0x180 and 0x183 (390, 384, 387) give 2131624326, 2131624320 and 2131624323. 0x181,
     * 0x182, 0x184 and 0x185 are declared elsewhere.
     */
    public static final int    string_7f0e0186    =  2131624326;

    public static final int    string_7f0e0180    =  2131624320;

    public static final int    string_7f0e0183    =  2131624323;

    public static final int    string_7f0e0088    =  2131624072;

    public static final int    string_7f0e017d    =  2131624317;

    public static final int    string_7f0e00cd    =  2131624141;

    public static final int    string_7f0e0006    =  2131623942;

    /**
     * 0x1a6 = 422 gives 2131624358. 0x1a7 and 0x1a8 (2131624359 and 2131624360) sit together a few
     * fields above.
     */
    public static final int    string_7f0e01a6    =  2131624358;

    public static final int    string_7f0e0164    =  2131624292;

    public static final int    string_7f0e0165    =  2131624293;

    public static final int    string_7f0e011c    =  2131624220;

    public static final int    string_7f0e0036    =  2131623990;

    public static final int    string_7f0e0102    =  2131624194;

    public static final int    string_7f0e0101    =  2131624193;

    public static final int    string_7f0e0065    =  2131624037;

    public static final int    string_7f0e0131    =  2131624241;

    public static final int    string_7f0e003d    =  2131623997;

    public static final int    string_7f0e010b    =  2131624203;

    public static final int    string_7f0e0160    =  2131624288;

    public static final int    string_7f0e008d    =  2131624077;

    public static final int    string_7f0e0170    =  2131624304;

    public static final int    string_7f0e0198    =  2131624344;

    public static final int    string_7f0e01a3    =  2131624355;

    public static final int    string_7f0e01a0    =  2131624352;

    /**
     * 0x128, 0x12b and 0x12a (296, 299, 298) give 2131624232, 2131624235 and 2131624234.
     */
    public static final int    string_7f0e0128    =  2131624232;

    public static final int    string_7f0e012b    =  2131624235;

    public static final int    string_7f0e012a    =  2131624234;

    public static final int    string_7f0e019f    =  2131624351;

    /**
     * 0x1b0 = 432 is the highest offset, so 2131624368 is the largest value in the class. The 433
     * fields span offsets 0 through 432.
     */
    public static final int    string_7f0e01b0    =  2131624368;

    public static final int    string_7f0e0025    =  2131623973;

    public static final int    string_7f0e000f    =  2131623951;

    public static final int    string_7f0e00f9    =  2131624185;

    /**
     * 0x192 = 402 and 0x194 = 404 give 2131624338 and 2131624340. 0x193 is declared earlier.
     */
    public static final int    string_7f0e0192    =  2131624338;

    public static final int    string_7f0e0194    =  2131624340;

    public static final int    string_7f0e001d    =  2131623965;

    public static final int    string_7f0e00e2    =  2131624162;

    /**
     * Low offsets return near the end: 0x1b, 0x1e, 0x1f, 0x20 and 0x22 give 2131623963 through
     * 2131623970. 0x1c, 0x1d and 0x21 are declared earlier.
     */
    public static final int    string_7f0e001b    =  2131623963;

    public static final int    string_7f0e001e    =  2131623966;

    public static final int    string_7f0e001f    =  2131623967;

    public static final int    string_7f0e0020    =  2131623968;

    public static final int    string_7f0e0022    =  2131623970;

    public static final int    string_7f0e0029    =  2131623977;

    public static final int    string_7f0e002a    =  2131623978;

    /**
     * 0x78 = 120 gives 2131624056, and 0x7a = 122 on the line below gives 2131624058. 0x79 sits
     * far above them.
     */
    public static final int    string_7f0e0078    =  2131624056;

    public static final int    string_7f0e007a    =  2131624058;

    public static final int    string_7f0e00cf    =  2131624143;

    public static final int    string_7f0e00d0    =  2131624144;

    public static final int    string_7f0e00c6    =  2131624134;

    public static final int    string_7f0e0037    =  2131623991;

    /**
     * The last field declared has offset 0x4e = 78, so 2131623936 + 78 = 2131624014. Java places
     * no order on these constants, so a field's position at the end of the list has no bearing on
     * its value.
     */
    public static final int    string_7f0e004e    =  2131624014;

}
