/*
 * Hides the font panel, then opens the annotation editor with true.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PhoneNormalMenuToggleListener implements View.OnClickListener {

    final PaginaPhoneNormal normal;

    PhoneNormalMenuToggleListener(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    public void onClick(View v) {
        // The panel is hidden first so it isn't left open behind the editor.
        normal.hideFontPanel();
        normal.showAnnotationEditor(true);
    }
}
