/*
 * Listens on the full-screen link overlay built by ReaderTouchListener. While link pins show and
 * no highlight is active, any touch removes the overlay, clears the selection flags and consumes
 * the event. During a highlight it consumes touches without changing anything; otherwise it
 * returns false so they pass through.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class BookmarkOverlayTouchListener implements View.OnTouchListener
{
    final ReaderTouchListener parentListener;

    BookmarkOverlayTouchListener(ReaderTouchListener aParentListener)
    {
        this.parentListener = aParentListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if ((this.parentListener.reader.pinsVisible) && (!this.parentListener.reader.highlightActive))
        {
            this.parentListener.reader.selectionLayer.removeAllViews();
            this.parentListener.reader.removeView(this.parentListener.reader.selectionLayer);
            this.parentListener.reader.selectionLayer = null;
            this.parentListener.reader.selecting = false;
            this.parentListener.reader.markerShown = false;
            this.parentListener.reader.menuShown = false;
            this.parentListener.reader.pinsVisible = false;
            return true;
        }
        if (this.parentListener.reader.highlightActive)
            return true;
        return false;
    }
}
