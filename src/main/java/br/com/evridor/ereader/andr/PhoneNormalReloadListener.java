/*
 * Toggles the bookmark of the shown page, then updates the bookmark button.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PhoneNormalReloadListener implements View.OnClickListener {

    final PaginaPhoneNormal normal;

    PhoneNormalReloadListener(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    public void onClick(View v) {
        normal.toggleBookmark();
        // This runs after the toggle so the button matches the new state.
        normal.updateBookmarkButton();
    }
}
