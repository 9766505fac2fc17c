package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * The shelf's coupon control forwards the tap to Shelf.gotoCuppon.
 */
class ShelfCouponListener implements View.OnClickListener {
	final Shelf shelf;

	ShelfCouponListener(Shelf shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View v) {
		shelf.gotoCuppon();
	}

}
