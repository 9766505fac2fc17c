package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class TabFlowSearchTouchListener implements View.OnTouchListener {

    final PaginaTabFlow flow;

    TabFlowSearchTouchListener(PaginaTabFlow flow) {
        this.flow = flow;
    }

    /**
     * Fires on every touch event, not only on release, and consumes it.
     */
    public boolean onTouch(View v, MotionEvent e) {
        flow.onSearchRequested();
        return true;
    }
}
