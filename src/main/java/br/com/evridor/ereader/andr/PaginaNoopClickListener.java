/*
 * Click listener that does nothing when the view is clicked.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PaginaNoopClickListener implements View.OnClickListener {
    final Pagina page;

    PaginaNoopClickListener(Pagina pagina) {
        page = pagina;
    }

    public void onClick(View view) {
    }
}
