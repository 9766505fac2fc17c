/*
 * Turns horizontal flings on the page view into reader events: a leftward fling calls onEventF, a
 * rightward one onEventG; errors are logged and the fling is reported unhandled.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PageView readerView;

    FlingGestureListener(PageView pageView) {
        this.readerView = pageView;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        try {
            // Both directions need over 5 px of travel and over 300 px/s: start x 400, end x 200
            // at speed 900 gives onEventF.
            if ((startEvent.getX() - endEvent.getX() > 5.0F) && (Math.abs(velocityX) > 300.0F)) {
                this.readerView.reader.onEventF();
                return true;
            }
            if ((endEvent.getX() - startEvent.getX() > 5.0F) && (Math.abs(velocityX) > 300.0F)) {
                this.readerView.reader.onEventG();
                return true;
            }
        } catch (Exception e) {
            Log.e("Fling", "There was an error processing the Fling event:" + e.getMessage());
        }
        return false;
    }
}
