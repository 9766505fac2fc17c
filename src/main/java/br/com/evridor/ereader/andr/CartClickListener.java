/*
 * A click listener that opens the LojaCarrinho activity from the GrupoOpenTabletLevel2 activity it
 * was built with.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class CartClickListener implements View.OnClickListener {
	final GrupoOpenTabletLevel2 activity;

	CartClickListener(GrupoOpenTabletLevel2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, LojaCarrinho.class);
		activity.startActivity(intent);
	}
}
