/*
 * One int constant: 0x7f0b0000, written in decimal as 2131427328.
 */
package br.com.evridor.ereader.andr;

public final class IntegerIds
{

    public static final int    integer_7f0b0000    =  2131427328;

}
