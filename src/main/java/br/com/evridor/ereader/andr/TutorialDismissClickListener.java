/*
 * Click handler whose only action is to call hideTutorial on the Shelf it holds.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TutorialDismissClickListener implements android.view.View.OnClickListener {
	final Shelf shelf;

	TutorialDismissClickListener(Shelf shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View v) {
		shelf.hideTutorial();
	}
}
