package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * Starts the book import
 *
 */
class ImportBookClickListener implements View.OnClickListener {

	final ShelfOptionsFragment shelfFrag;  

	/** Create a new ImportBookClickListener.
	 * 
	 * @param shelfFrag
	 */
	ImportBookClickListener(ShelfOptionsFragment shelfFrag) {
		this.shelfFrag = shelfFrag;
	}

	/**
	 * Like the other shelf entries, this starts its action first and removes the options fragment
	 * afterwards.
	 */
	@Override
	public void onClick(View v) {

		//chama a opcao importar
		shelfFrag.shelfHost.menuOptionImport();

		//deleta o fragment
		shelfFrag.shelfHost.deleteFOptionsFragment();

	}
}
