/*
 * Passes every touch on the shelf's scroll view to PagedScrollView.handleTouch. Its result is
 * returned as whether the touch was consumed.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class ShelfTouchListener implements View.OnTouchListener
{

    final ShelfFragment owner;

    ShelfTouchListener(ShelfFragment shelffragment)
    {
        owner = shelffragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return owner.scrollView.handleTouch(view, motionevent);
    }
}
