/*
 * Dialog button handler that finishes the Splash activity; the dialog and button index are
 * ignored.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class SplashCloseListener
	implements DialogInterface.OnClickListener
{

	final Splash splash;

	SplashCloseListener(Splash splash)
	{
		super();
		this.splash = splash;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		this.splash.finish();
	}
}
