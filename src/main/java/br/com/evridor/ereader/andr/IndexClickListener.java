package br.com.evridor.ereader.andr;

import android.view.View;

/** 
 * Opens the index and hides the options panel
 */
class IndexClickListener implements View.OnClickListener {

	final OptionsPageFragment pageFrag;

	/** Create a new IndexClickListener.
	 * 
	 * @param pageFrag
	 */
	IndexClickListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public void onClick(View v) {          
		// pageHost is set in onAttach, which always runs before the onCreateView that built this
		// listener.
		pageFrag.pageHost.showIndex();
		pageFrag.pageHost.hideOptionsPanel();
	}
}
