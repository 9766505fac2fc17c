/*
 * Dialog button handler that quits the Splash activity by calling finish; the dialog and button
 * index are ignored.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class SplashQuitListener
	implements DialogInterface.OnClickListener
{

	final Splash splash;

	SplashQuitListener(Splash splash)
	{
		super();
		this.splash = splash;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		this.splash.finish();
	}
}
