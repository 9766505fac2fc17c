/*
 * Saves the text typed for a highlight, inserting a new row or updating the stored one, then
 * closes the dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Highlight;

class HighlightSaveListener implements android.view.View.OnClickListener
{
	final EditText textField;
	final Highlight highlight;
	final AlertDialog dialog;
	final Pagina activity;

	HighlightSaveListener(Pagina act, Highlight aHighlight, EditText aTextField, AlertDialog aDialog)
	{
		super();
		this.activity = act;
		this.highlight = aHighlight;
		this.textField = aTextField;
		this.dialog = aDialog;
	}

	@Override
	public void onClick(View v) {				
		highlight.setText(textField.getText().toString());
		// Id 0 means the highlight has not been stored yet, so it is inserted; any other id is
		// updated in place.
		if (highlight.getId() == 0)			
			DatabaseHelper.getInstance().eventDao.insert(highlight);
		else DatabaseHelper.getInstance().eventDao.update(highlight);
		dialog.dismiss();
	}
}
