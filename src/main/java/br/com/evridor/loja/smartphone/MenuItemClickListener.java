package br.com.evridor.loja.smartphone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Acts on the row position: 0 opens the store site in a browser, 1 starts Contato, 3 starts
 * Politica, and any other position does nothing.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final Services services;
	
	MenuItemClickListener(Services service) {
		this.services = service;
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View view, int position,
			long id) {
		switch (position) {
		case 0:
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.bookstore.example"));
			services.startActivity(i);
			break;
		case 1:
			i = new Intent(services, Contato.class);
			services.startActivity(i);
			break;
		case 3:
			i = new Intent(services, Politica.class);
			services.startActivity(i);
			break;
		}
	}
}
