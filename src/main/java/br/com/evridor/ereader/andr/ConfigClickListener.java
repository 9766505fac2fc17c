package br.com.evridor.ereader.andr;

import android.view.View;

/** 
 * Opens the settings and hides the options panel
 */
class ConfigClickListener implements View.OnClickListener {

	final OptionsPageFragment pageFrag;

	/** Create a new ConfigClickListener.
	 * 
	 * @param pageFrag
	 */
	ConfigClickListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public void onClick(View v) {          
		// The settings entry triggers the host's onPageChanged, and only then hides the options
		// panel.
		pageFrag.pageHost.onPageChanged();
		pageFrag.pageHost.hideOptionsPanel();         		              
	}
}
