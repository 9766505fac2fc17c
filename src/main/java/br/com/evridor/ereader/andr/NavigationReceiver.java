/*
 * Receives broadcasts that drive the reader by action name. An action can show a note or a
 * highlight by id, jump to a bookmark, switch between normal and flow reading, or open the margin
 * dialog. The action names are all different, so at most one branch matches a given intent.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.Highlight;

class NavigationReceiver extends BroadcastReceiver
{
	final Pagina activity;

	NavigationReceiver(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		
		if (intent.getAction().equals("SHOW_ANNOTATION")) {
			int annotationId = intent.getExtras().getInt("annotationId");
			Annotation blockAnnotation = DatabaseHelper.getInstance().accountDao.getAnnotation(annotationId);
			// If no note is stored under the id, the lookup yields null and the intent is ignored;
			// highlights work the same way.
			if (blockAnnotation != null)
				activity.showAnnotationDialog(blockAnnotation);
		}

		if (intent.getAction().equals("SHOW_HIGHLIGHT")) {
			int highlightId = intent.getExtras().getInt("highlightId");
			Highlight farHighlight = DatabaseHelper.getInstance().eventDao.getHighlight(highlightId);
			if (farHighlight != null)
				activity.showHighlightDialog(farHighlight);
		}

		if (intent.getAction().equals("GOTO_BOOKMARK")) {
			String bookmark = intent.getExtras().getString("bookmark");
			// The bookmark extra is passed on as it is, without trimming.
			activity.showLoading();
			activity.loadBookmark(bookmark);
		}
		
		if(intent.getAction().equals("READING_NORMAL"))
		{
			activity.switchToNormal();
		}
		if(intent.getAction().equals("READING_FLOW"))
		{
			activity.switchToFlow();
		}
		
		if(intent.getAction().equals("SHOW_MARGEM"))
		{
			// Margins apply only to EPUB books. For a PDF a message dialog is shown, and the
			// method returns before the margin dialog opens.
			if(activity.clientBook.isPDF())
			{
				AlertDialog.Builder confirmMargin = new AlertDialog.Builder(activity);
				confirmMargin.setMessage("Esta funcionalidade esta disponivel apenas para livros no formato EPUB.");
				confirmMargin.setTitle("Busca");
				confirmMargin.setPositiveButton("OK", null);
				confirmMargin.setCancelable(true);
				confirmMargin.create().show();
				return;
			}
			activity.showMarginDialog();
		}
	}
}
