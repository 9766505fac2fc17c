/*
 * Hides the font panel, then opens the annotations screen for the current book with request code
 * 1.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class PhoneFlowAnnotationsOpenListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;

    PhoneFlowAnnotationsOpenListener(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    public void onClick(View v) {
        flow.hideFontPanel();
        Intent ai = new Intent(flow, AnotacoesMarcacoes.class);
        ai.putExtra("bookId", flow.clientBook.getId());
        // The result comes back to the page's onActivityResult with code 1.
        flow.startActivityForResult(ai, 1);
    }
}
