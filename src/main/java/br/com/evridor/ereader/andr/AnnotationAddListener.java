/*
 * Handles the save button of the new-note dialog. It turns the reader's current and end bookmarks
 * into page locations through the native library, builds an Annotation with the logged user, the
 * book id and the typed text, stores it and reports the event to analytics. It then closes the
 * dialog and reloads the book's note list and the sepia view so the new note appears. Any
 * exception in these steps is logged and shown as a short toast, and the dialog stays open.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class AnnotationAddListener implements android.view.View.OnClickListener
{
	final EditText textField;
	final AlertDialog dialog;
	final Pagina activity;

	AnnotationAddListener(Pagina act, EditText textField, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.textField = textField;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		long tStart = System.currentTimeMillis();

		try {

			double currentLocation = NativeLib.getInstance().getPageLocationFromBookmark(activity.currentBookmark.trim());
			// Without an end bookmark the note spans one page: a start location of 12.0 gives an
			// end of 13.0.
			double endLocation = currentLocation + 1.0;
			if (activity.endBookmark != null) {
				endLocation = NativeLib.getInstance().getPageLocationFromBookmark(activity.endBookmark.trim());
			}

			Annotation annotation = new Annotation();
			annotation.setBookmarkStart(activity.currentBookmark);
			annotation.setBookmarkStop(activity.endBookmark);
			annotation.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
			annotation.setBookId(activity.clientBook.getId());
			annotation.setText(textField.getText().toString());
			annotation.setPageStart((float) currentLocation);
			annotation.setPageEnd((float) endLocation);
			DatabaseHelper.getInstance().accountDao.insert(annotation);
			new GoogleAnalytics(Configuration.getContext()).send("READER", "NOTE_ADD", Float.toString((float)currentLocation));
			dialog.dismiss();
			activity.clientBook.setAnnotations(DatabaseHelper.getInstance().accountDao.listForBook(activity.clientBook));
			activity.sepiaTheme.reload();


		} catch(Exception e) {
			Log.e("AnnotationAddListener", "Could not save the note", e);
			Toast.makeText(textField.getContext(), "N\u00e3o foi poss\u00edvel salvar a nota", Toast.LENGTH_SHORT).show();
		}
	}
}
