/*
 * Asks the web service whether a review prompt is due. Only when the answer is 1 does it post
 * ReviewShowRunnable to the UI thread.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.srv.WS;

class ReviewCheckRunnable implements Runnable {

    final Shelf shelf;

    ReviewCheckRunnable(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        if(WS.shouldShowReview() == 1) {
            shelf.runOnUiThread(new ReviewShowRunnable(this));
        }

    }
}
