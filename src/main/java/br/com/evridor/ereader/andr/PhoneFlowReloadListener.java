/*
 * Toggles the current page's bookmark and then updates the bookmark button.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PhoneFlowReloadListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;

    PhoneFlowReloadListener(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    public void onClick(View v) {
        // The toggle runs first so that the button update reads the new bookmark state.
        flow.toggleBookmark();
        flow.updateBookmarkButton();
    }
}
