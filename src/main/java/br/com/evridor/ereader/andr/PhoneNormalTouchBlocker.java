/*
 * Absorbs every touch on its view by always returning true.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class PhoneNormalTouchBlocker implements View.OnTouchListener {

    final PaginaPhoneNormal normal;

    PhoneNormalTouchBlocker(PaginaPhoneNormal normal) {
        this.normal = normal;
    }

    public boolean onTouch(View v, MotionEvent e) {
        // A true result marks each event consumed, so none goes further.
        return true;
    }
}
