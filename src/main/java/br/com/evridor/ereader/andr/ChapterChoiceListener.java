/*
 * Sends the reader to the table-of-contents entry the user picked, passing the pick position
 * straight through.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class ChapterChoiceListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	ChapterChoiceListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.goToIndexEntry(which);
	}
}
