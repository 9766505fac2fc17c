/*
 * Swallows all touches on its view by always returning true.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PhoneFlowTouchBlocker implements View.OnTouchListener {

    final PaginaPhoneFlow flow;

    PhoneFlowTouchBlocker(PaginaPhoneFlow flow) {
        this.flow = flow;
    }

    public boolean onTouch(View v, MotionEvent e) {
        // Each event counts as consumed, so none reaches other handlers.
        return true;
    }
}
