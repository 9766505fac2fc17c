/*
 * When run, re-lays out the shelf's archived-books view, reaching the shelf through the closing
 * animation listener that owns it.
 */
package br.com.evridor.ereader.andr;

class ArchivedReloadRunnable implements Runnable {

    final ArchivedCloseAnimationListener owner;

    ArchivedReloadRunnable(ArchivedCloseAnimationListener instance) {
        this.owner = instance;
    }

    public void run() {
        owner.shelf.arquivados.recalculateLayout();
    }
}
