/*
 * A click toggles the activity's bookmark and then updates the bookmark button.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final PaginaTabNormal activity;

	RefreshClickListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleBookmark();
		// Runs after the toggle so the button shows the new state.
		activity.updateBookmarkButton();
	}
}
