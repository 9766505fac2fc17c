/*
 * UI-thread step that makes the shelf show its review prompt once ReviewCheckRunnable has received
 * approval.
 */
package br.com.evridor.ereader.andr;

class ReviewShowRunnable implements Runnable {

    final ReviewCheckRunnable owner;

    ReviewShowRunnable(ReviewCheckRunnable instance) {
        this.owner = instance;
    }

    public void run() {
        owner.shelf.showReview();
    }
}
