package br.com.evridor.ereader.andr;

import android.view.View;

/** 
 * Opens the annotation list and hides the options panel
 */
class AnnotationClickListener implements View.OnClickListener {

	final OptionsPageFragment pageFrag;

	/** Create a new AnnotationClickListener.
	 * 
	 * @param pageFrag
	 */
	AnnotationClickListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public void onClick(View v) {          
		// Opens the annotation list through the Pagina host, then closes the options panel in a
		// second call.
		pageFrag.pageHost.showAnnotationList();
		pageFrag.pageHost.hideOptionsPanel();           				
	}
}
