package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;

/**
 * Recomputes the shelf layout when the scroll view's size changes.
 */
class ShelfLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final ShelfFragment owner;

    ShelfLayoutListener(ShelfFragment shelffragment)
    {
        owner = shelffragment;
    }

    @Override
    public void onGlobalLayout()
    {
        // recalculateLayout adds views, which causes more layout passes. This size test stops those
        // passes from repeating it.
        if(owner.scrollView.getWidth() != owner.viewWidth || owner.scrollView.getHeight() != owner.viewHeight)
        {
            owner.viewWidth = owner.scrollView.getWidth();
            owner.viewHeight = owner.scrollView.getHeight();
            owner.recalculateLayout();
        }
    }
}
