/*
 * Routes touches on the page: while the motion flag is on they are consumed, otherwise the
 * horizontal scroll handles them.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PaginaNormalTouchListener implements View.OnTouchListener {

    final PaginaNormal normal;
    final SaraivaHorizontalScroll scroll;

    PaginaNormalTouchListener(PaginaNormal normal, SaraivaHorizontalScroll scroll) {
        this.normal = normal;
        this.scroll = scroll;
    }

    /**
     * With motionEnabledFlag set, the scroll never sees the event; otherwise its own result is
     * returned.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (normal.motionEnabledFlag) {
            return true;
        } else {
            return scroll.onTouch(view, motionEvent);
        }
    }
}
