package br.com.evridor.ereader.andr;

import android.view.View;

/** 
 * Opens the highlight list and hides the options panel
 */
class MarkClickListener implements View.OnClickListener {

	final OptionsPageFragment pageFrag;

	/** Create a new MarkClickListener.
	 * 
	 * @param pageFrag
	 */
	MarkClickListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public void onClick(View v) {          
		// Wired to marcacaoText in the layout; it shows the highlight list and then hides the
		// panel.
		pageFrag.pageHost.showHighlightList();
		pageFrag.pageHost.hideOptionsPanel();
	}
}
