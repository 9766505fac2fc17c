/*
 * Opens the DetalhesTab activity for one book when clicked, starting it from the
 * AnotacoesMarcacoes activity with the stored book id passed as the "bookId" intent extra.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class AnnotationClickListener2 implements View.OnClickListener {
    final AnotacoesMarcacoes activity;
    final String bookId;

    AnnotationClickListener2(AnotacoesMarcacoes anotacoesMarcacoes, String str) {
        this.activity = anotacoesMarcacoes;
        this.bookId = str;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, DetalhesTab.class);
        intent.putExtra("bookId", this.bookId);
        this.activity.startActivity(intent);
    }
}
