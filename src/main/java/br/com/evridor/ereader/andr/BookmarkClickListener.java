package br.com.evridor.ereader.andr;

import android.view.View;

/** 
 * Opens the bookmarks and hides the options panel
 */
class BookmarkClickListener implements View.OnClickListener {

	final OptionsPageFragment pageFrag;

	/** Create a new BookmarkClickListener.
	 * 
	 * @param pageFrag
	 */
	BookmarkClickListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public void onClick(View v) {          
		// Same order as the other panel entries: open the target screen first, then hide the
		// options panel.
		pageFrag.pageHost.showBookmarks();
		pageFrag.pageHost.hideOptionsPanel();           		
	}
}
