/*
 * When run, re-lays out the shelf's archived-books view, reaching the shelf through the opening
 * animation listener that created it.
 */
package br.com.evridor.ereader.andr;

class ArchivedRefreshRunnable implements Runnable {

    final ArchivedOpenAnimationListener owner;

    ArchivedRefreshRunnable(ArchivedOpenAnimationListener instance) {
        this.owner = instance;
    }

    public void run() {
        owner.shelf.arquivados.recalculateLayout();
    }
}
