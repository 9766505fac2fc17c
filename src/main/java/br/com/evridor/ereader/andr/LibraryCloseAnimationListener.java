package br.com.evridor.ereader.andr;

import android.view.animation.Animation;

/**
 * Ends the wheel slide that closes the library panel: the wheel is put in its final place and,
 * once that layout has run, LibraryReloadRunnable relays out the pane, as Shelf does directly
 * when animations are off.
 */
class LibraryCloseAnimationListener implements Animation.AnimationListener {

    final Shelf shelf;

    LibraryCloseAnimationListener(Shelf shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        shelf.repositionLayout();
        shelf.handler.post(new LibraryReloadRunnable(this));
    }
}
