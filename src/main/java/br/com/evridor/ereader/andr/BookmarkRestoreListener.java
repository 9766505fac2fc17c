/*
 * When a dialog is dismissed and no font fragment is open, recomputes the previous and next screen
 * bookmarks around the sepia page and reloads the normal and night views at those positions.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class BookmarkRestoreListener implements android.content.DialogInterface.OnDismissListener
{
	final Pagina activity;

	BookmarkRestoreListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if(activity.fontFragment == null)
		{
			activity.showLoading();
			// Both native reads happen under one lock on the library instance.
			synchronized(NativeLib.getInstance()) {
				activity.startBookmark = NativeLib.getInstance().getPreviousScreenBookmark(activity.sepiaTheme.pagePath);				
				activity.endBookmark = NativeLib.getInstance().getNextScreenBookmark(activity.sepiaTheme.pagePath);			
			}
			activity.normalTheme.reloadPage(activity.startBookmark);
			activity.nightTheme.reloadPage(activity.endBookmark);
		}
	}			
}
