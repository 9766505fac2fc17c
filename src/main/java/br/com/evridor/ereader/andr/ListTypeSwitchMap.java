/*
 * Maps each ListType ordinal to a fixed case number, PAIS 1, ESTADO 2 and CIDADE 3, so a switch on
 * ListType can use these ints regardless of declaration order. A constant missing at run time
 * throws NoSuchFieldError, which is swallowed; that slot stays 0 and matches no case.
 */
package br.com.evridor.ereader.andr;

/**
* Switch map for the enum values in br.com.evridor.ereader.andr.ListType.
*/
class ListTypeSwitchMap
{
	final static int[] $SwitchMap$br$com$evridor$ereader$andr$ListType = new int[ListType.values().length];

	static
	{
		try
		{
			$SwitchMap$br$com$evridor$ereader$andr$ListType[ListType.PAIS.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
			// ignore
		}
		try
		{
			$SwitchMap$br$com$evridor$ereader$andr$ListType[ListType.ESTADO.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
			// ignore
		}
		try
		{
			$SwitchMap$br$com$evridor$ereader$andr$ListType[ListType.CIDADE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
			// ignore
		}
	}
}
