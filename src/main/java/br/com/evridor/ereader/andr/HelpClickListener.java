/*
 * Help button on the settings screen. It records a HELP/OPEN event with GoogleAnalytics, then
 * opens the Ajuda activity from the settings activity.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class HelpClickListener implements View.OnClickListener
{
	final Configuracao settings;

	HelpClickListener( Configuracao settings )
	{
		this.settings = settings;
	}

	@Override
	public void onClick( View paramView )
	{
		new GoogleAnalytics( settings ).send( "HELP", "OPEN" );

		Intent intent = new Intent( settings, Ajuda.class );
		settings.startActivity( intent );
	}
}
