/*
 * Touch listener that consumes every touch on its view so it goes no further.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PaginaNormalConsumeTouchListener implements View.OnTouchListener {

    final PaginaNormal normal;

    PaginaNormalConsumeTouchListener(PaginaNormal normal) {
        this.normal = normal;
    }

    /**
     * Returning true marks the event handled, so no other listener sees it.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
