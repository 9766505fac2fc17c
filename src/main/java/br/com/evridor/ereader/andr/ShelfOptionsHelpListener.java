package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

/**
 * Opens the help screen
 *
 */
class ShelfOptionsHelpListener implements View.OnClickListener {

	final ShelfOptionsFragment shelfFrag;  

	/** Create a new ShelfOptionsHelpListener.
	 * 
	 * @param shelfFrag
	 */
	ShelfOptionsHelpListener(ShelfOptionsFragment shelfFrag) {
		this.shelfFrag = shelfFrag;
	}

	@Override
	public void onClick(View v) {
		// The host activity is the Intent context; startActivity on the fragment needs it to be
		// still attached.
		Intent myIntent = new Intent(shelfFrag.shelfHost, Ajuda.class);
		shelfFrag.startActivity(myIntent); 

		//deleta o fragment
		shelfFrag.shelfHost.deleteFOptionsFragment();

	}
}
