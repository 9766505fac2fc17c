/*
 * A click listener for the share button of a book details fragment. It keeps the fragment it was
 * built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
	final BookDetailsFragment fragment;
	ShareButtonListener( BookDetailsFragment fragment ){
		this.fragment = fragment;
	}
	
	public void onClick(View v) {
	}


}
