/*
 * Hides the font panel and opens the annotations screen for this book with request code 1.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class PhoneNormalAnnotationsOpenListener implements View.OnClickListener {

    final PaginaPhoneNormal normal;

    PhoneNormalAnnotationsOpenListener(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    public void onClick(View v) {
        normal.hideFontPanel();
        Intent ai = new Intent(normal, AnotacoesMarcacoes.class);
        ai.putExtra("bookId", normal.clientBook.getId());
        // Request code 1 routes the result to the page's onActivityResult.
        normal.startActivityForResult(ai, 1);
    }
}
