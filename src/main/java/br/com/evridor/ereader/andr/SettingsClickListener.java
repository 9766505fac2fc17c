/*
 * Settings button click: hands a RestorePromptRunnable to the settings activity's runOnUiThread.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
	final Configuracao settings;

	SettingsClickListener( Configuracao settings )
	{
		this.settings = settings;
	}

	@Override
	public void onClick( View paramView )
	{
		settings.runOnUiThread( new RestorePromptRunnable( this ) );
	}
}
