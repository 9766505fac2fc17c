/*
 * Absorbs all touches on its view by always returning true.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class TabFlowTouchBlocker implements View.OnTouchListener {

    final PaginaTabFlow flow;

    TabFlowTouchBlocker(PaginaTabFlow flow) {
        this.flow = flow;
    }

    public boolean onTouch(View v, MotionEvent e) {
        // Each event is reported consumed, so none reaches other handlers.
        return true;
    }
}
