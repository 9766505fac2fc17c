/*
 * Touch listener that never consumes events, so the view's own handling still runs.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PaginaFlowNoopTouchListener implements View.OnTouchListener {
    PaginaFlowNoopTouchListener(PaginaFlow flow) {
        this.flow = flow;
    }

    /**
     * Returning false leaves the event unhandled for the view and its parents.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    final PaginaFlow flow;
}
