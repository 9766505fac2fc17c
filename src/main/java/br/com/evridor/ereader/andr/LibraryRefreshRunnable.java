/*
 * When run, re-lays out the shelf's library view, reaching the shelf through the opening animation
 * listener that created it.
 */
package br.com.evridor.ereader.andr;

class LibraryRefreshRunnable implements Runnable {

    final LibraryOpenAnimationListener owner;

    LibraryRefreshRunnable(LibraryOpenAnimationListener instance) {
        this.owner = instance;
    }

    public void run() {
        owner.shelf.biblioteca.recalculateLayout();
    }
}
