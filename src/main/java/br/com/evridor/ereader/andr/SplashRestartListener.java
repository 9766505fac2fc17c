/*
 * Handler for the error dialog's Reiniciar button. It reaches the Splash activity through
 * SplashHandler and finishes it.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class SplashRestartListener
	implements DialogInterface.OnClickListener
{

	final SplashHandler handler;

	SplashRestartListener(SplashHandler splashhandler)
	{
		super();
		this.handler = splashhandler;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		this.handler.splash.finish();
		
	}
}
