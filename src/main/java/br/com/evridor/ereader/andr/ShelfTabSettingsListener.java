/*
 * Opens the Configuracao activity from the ShelfTab screen with request code 2, so the result is
 * delivered to that activity under the same code.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class ShelfTabSettingsListener implements View.OnClickListener {
	final ShelfTab tab;

	ShelfTabSettingsListener(ShelfTab tab) {
		this.tab = tab;
	}
	
	@Override
	public void onClick(View v) {
		Intent i2 = new Intent(this.tab, Configuracao.class);
		this.tab.startActivityForResult(i2, 2);
	}

}
