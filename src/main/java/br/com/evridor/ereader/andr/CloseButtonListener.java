/*
 * A click listener that asks the fragment's Shelf activity to remove the book details fragment. It
 * relies on shelf being set in onAttach.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
	final BookDetailsFragment fragment;
	CloseButtonListener( BookDetailsFragment fragment ){
		this.fragment = fragment;
	}
	public void onClick(View v) {
		this.fragment.shelf.deleteLivroDetailsFragment();
	}
}
