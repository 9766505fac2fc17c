package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * About screen: application version and the retailer's link (parameter link_dialog_sobre), with a
 * close button.
 */
public class SobrePhone extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobre_phone);
		((TextView) findViewById(R.id.sobreVersao)).setText("Versão " + Configuration.versionName);
		((TextView) findViewById(R.id.sobreLink)).setText(getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE).getString("link_dialog_sobre", ""));
		findViewById(R.id.sobreClose).setOnClickListener(new SobrePhoneCloseListener(this));
	}
}
