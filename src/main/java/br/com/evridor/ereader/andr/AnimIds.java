/*
 * Five int constants, 0x7f060000 through 0x7f060004 written in decimal, declared in ascending
 * order with each one greater by one than the last.
 */
package br.com.evridor.ereader.andr;

public final class AnimIds
{

    public static final int    anim_7f060000    =  2131099648;

    public static final int    anim_7f060001    =  2131099649;

    public static final int    anim_7f060002    =  2131099650;

    public static final int    anim_7f060003    =  2131099651;

    public static final int    anim_7f060004    =  2131099652;

}
