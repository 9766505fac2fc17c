/*
 * Global layout callback for the phone shelf screen. It rebuilds the shelf fragments and
 * repositions the shelves only when the measured layout size changes, using pendingShelf and
 * reservedCounter to hold the last seen width and height. On every pass it also sets position and
 * mode on arquivados and biblioteca according to currentOpenedShelf.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.helper.Configuration;

class ShelfPhoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ShelfPhone phone;
	final LinearLayout layout;
	final RelativeLayout container;

	ShelfPhoneLayoutListener(ShelfPhone phone, LinearLayout layout, RelativeLayout container) {
		this.phone = phone;
		this.layout = layout;
		this.container = container;
	}

	@Override
	public void onGlobalLayout() {
		// onGlobalLayout fires on every layout pass; comparing with the stored size keeps the
		// rebuild from running again until the layout actually changes size.
		if (phone.pendingShelf != layout.getWidth() || 
			phone.reservedCounter != layout.getHeight()) {
			phone.pendingShelf = layout.getWidth();
			phone.reservedCounter = layout.getHeight();

			phone.addShelfFragments();
			
			// The container gets weight 1 in landscape and weight 2 otherwise, including when
			// width equals height.
			if (Configuration.screenWidth > Configuration.screenHeight)
				container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			else
				container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2));

			phone.repositionShelves();
			Log.i("REPOSITION", "REPOSITION");
		}
		
		// currentOpenedShelf values other than 0, 1 or 2 leave both shelves unchanged.
		if (phone.currentOpenedShelf == 0) {
			phone.arquivados.position = 1;
			phone.arquivados.mode = 1;
			phone.biblioteca.position = 1;
			phone.biblioteca.mode = 2;
		} else if (phone.currentOpenedShelf == 1) {
			phone.biblioteca.position = 1;
			phone.biblioteca.mode = 2;
		} else if (phone.currentOpenedShelf == 2) {
			phone.arquivados.position = 1;
			phone.arquivados.mode = 2;
		}
	}

}
