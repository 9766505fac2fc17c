/*
 * Opens the Configuracao activity from the ShelfPhone screen with request code 2, so the result is
 * delivered to that activity under the same code.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class ShelfPhoneSettingsListener implements View.OnClickListener {
	final ShelfPhone phone;

	ShelfPhoneSettingsListener(ShelfPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		Intent i2 = new Intent(this.phone, Configuracao.class);
		phone.startActivityForResult(i2, 2);
	}
	
}
