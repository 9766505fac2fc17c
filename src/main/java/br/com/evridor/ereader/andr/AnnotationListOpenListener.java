/*
 * Opens the item list screen for one book's annotations. The click passes bookId and the type
 * "annotation", and starts it with request code 0, so the result returns to the annotations
 * activity.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class AnnotationListOpenListener implements View.OnClickListener {

    final String bookId;
    final AnotacoesMarcacoes activity;

    AnnotationListOpenListener(AnotacoesMarcacoes activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ListaItems.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("type", "annotation");
        activity.startActivityForResult(intent, 0);
    }
}
