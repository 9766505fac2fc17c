/*
 * Removes a highlight: it deletes the highlight's row if it has one, clears every annotation
 * highlight in the native engine and redraws the remaining ones. It then drops the cached page
 * bitmaps and reloads the current page before closing the dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Highlight;

class HighlightRemoveListener implements android.view.View.OnClickListener
{
	final Highlight highlight;
	final AlertDialog dialog;
	final Pagina activity;

	HighlightRemoveListener(Pagina act, Highlight highlight, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.highlight = highlight;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// An id of 0 marks a highlight that was never stored, so there is no row to delete.
		if (highlight.getId() != 0)
			DatabaseHelper.getInstance().eventDao.deleteById(activity.clientBook, highlight.getId());

		// limpa destaques
		synchronized(NativeLib.getInstance())
		{
			NativeLib.getInstance().removeAllHighlights(Highlight.RMHighlightAnnotation);
		}

		// redesenha destaques e pagina atual
		activity.restoreHighlights();

		// zera indices do motor
		BookmarkBitmapCache.ensureInstance().clear();

		activity.sepiaTheme.reloadPage(activity.currentBookmark);

		dialog.dismiss();
	}
}
