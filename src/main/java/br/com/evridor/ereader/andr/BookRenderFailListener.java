/*
 * Button callback for the dialog shown when rendering at the book's bookmark fails. Pressing it
 * finishes the reader activity held by the handler.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class BookRenderFailListener implements DialogInterface.OnClickListener {

    final PageFlipHandler handler;

    BookRenderFailListener(PageFlipHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        handler.page.finish();
    }
}
