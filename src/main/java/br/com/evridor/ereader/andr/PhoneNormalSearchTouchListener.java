package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PhoneNormalSearchTouchListener implements View.OnTouchListener {

    final PaginaPhoneNormal normal;

    PhoneNormalSearchTouchListener(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    /**
     * Requests search once per tap, when the finger is lifted, and consumes every event.
     */
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP)
            normal.onSearchRequested();
        return true;
    }
}
