package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PhoneNormalSearchTouchListener implements View.OnTouchListener {

    final PaginaPhoneNormal normal;

    PhoneNormalSearchTouchListener(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    /**
     * Fires on every touch event, not only on release, and consumes it.
     */
    public boolean onTouch(View v, MotionEvent e) {
        normal.onSearchRequested();
        return true;
    }
}
