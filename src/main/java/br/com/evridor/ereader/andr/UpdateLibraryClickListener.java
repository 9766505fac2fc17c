package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * Reloads the library
 *
 */
class UpdateLibraryClickListener implements View.OnClickListener {

	final ShelfOptionsFragment shelfFrag;  

	/** Create a new UpdateLibraryClickListener.
	 * 
	 * @param shelfFrag
	 */
	UpdateLibraryClickListener(ShelfOptionsFragment shelfFrag) {
		this.shelfFrag = shelfFrag;
	}

	/**
	 * The flag is set before reload(true) is called, so any code reload runs already sees the new
	 * value.
	 */
	@Override
	public void onClick(View v) {

		//Force download
		Configuration.libraryNeverLoad = true;
		
		//chama reload do app
		shelfFrag.shelfHost.reload(true);

		//deleta o fragment
		shelfFrag.shelfHost.deleteFOptionsFragment();

	}
}
