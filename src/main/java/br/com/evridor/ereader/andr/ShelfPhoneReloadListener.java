/*
 * Click handler that calls reload(true) on the ShelfPhone screen it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfPhoneReloadListener implements View.OnClickListener {
	final ShelfPhone phone;

	ShelfPhoneReloadListener(ShelfPhone phone) {
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		phone.reload(true);
	}

}
