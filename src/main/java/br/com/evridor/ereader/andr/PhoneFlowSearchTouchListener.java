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
     * Fires on every touch event, not only on release, and consumes it.
     */
    public boolean onTouch(View v, MotionEvent e) {
        flow.onSearchRequested();
        return true;
    }
}
