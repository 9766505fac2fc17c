/*
 * Returns false for every touch, so the event is not consumed and the view's normal touch handling
 * still runs.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener
{

    NoOpTouchListener(DelayedTouchImageView delayedImageView)
    {
        this.owner = delayedImageView;
    }
    
    final DelayedTouchImageView owner;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
