package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class TabFlowSearchTouchListener implements View.OnTouchListener {

    final PaginaTabFlow flow;

    TabFlowSearchTouchListener(PaginaTabFlow flow) {
        this.flow = flow;
    }

    /**
     * Requests search once per tap, when the finger is lifted, and consumes every event.
     */
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP)
            flow.onSearchRequested();
        return true;
    }
}
