package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener de toque que abre a busca.
 */
class PhoneFlowSearchTouchListener implements View.OnTouchListener {

    final PaginaPhoneFlow flow;

    PhoneFlowSearchTouchListener(PaginaPhoneFlow flow) {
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
