package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Ok" of the coupon prompt shown to the local user: opens Login so a store account can be used.
 */
class CouponLoginListener implements DialogInterface.OnClickListener {
	final Shelf shelf;

	CouponLoginListener(Shelf shelf) {
		this.shelf = shelf;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(shelf, Login.class);
		shelf.startActivity(intent);
	}
}
