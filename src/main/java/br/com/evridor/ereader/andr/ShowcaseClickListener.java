/*
 * Forwards a click on its view to the navigation bar's shelf by calling clickedRodaVitrine.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShowcaseClickListener implements View.OnClickListener {
	final NavigationBar navBar;

	ShowcaseClickListener(NavigationBar navbar) {
		super();

		this.navBar = navbar;
	}

	@Override
	public void onClick(View view) {
		navBar.shelf.clickedRodaVitrine();
	}
}
