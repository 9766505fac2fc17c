/*
 * Click handler that forwards to clickedVitrine on the ShelfPhone screen it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfPhoneVitrineListener implements View.OnClickListener {
	final ShelfPhone phone;

	ShelfPhoneVitrineListener(ShelfPhone phone) {
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		phone.clickedVitrine();
	}

}
