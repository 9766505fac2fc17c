/*
 * When run, re-lays out the shelf's library view, reaching the shelf through the closing animation
 * listener that owns it.
 */
package br.com.evridor.ereader.andr;

class LibraryReloadRunnable implements Runnable {

    final LibraryCloseAnimationListener owner;

    LibraryReloadRunnable(LibraryCloseAnimationListener instance) {
        this.owner = instance;
    }

    public void run() {
        owner.shelf.biblioteca.recalculateLayout();
    }
}
