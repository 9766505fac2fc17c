/*
 * Button callback for the dialog shown when a book can't be opened. Pressing it finishes the
 * reader activity held by the handler.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class BookLoadFailListener implements DialogInterface.OnClickListener {

    final PageFlipHandler handler;

    BookLoadFailListener(PageFlipHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        handler.page.finish();
    }
}
