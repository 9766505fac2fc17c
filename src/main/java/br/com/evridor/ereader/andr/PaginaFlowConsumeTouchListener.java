/*
 * Touch listener that consumes every touch on its view so it goes no further.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PaginaFlowConsumeTouchListener implements View.OnTouchListener {
    PaginaFlowConsumeTouchListener(PaginaFlow flow) {
        this.flow = flow;
    }

    /**
     * Returning true marks the event handled, so no other listener sees it.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    final PaginaFlow flow;
}
