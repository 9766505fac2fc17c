package br.com.evridor.ereader.andr;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

    final GrupoOpen activity;

    /** Create a new CloseClickListener2.
     * 
     * @param activity
     */
    CloseClickListener2(GrupoOpen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Closes the whole GrupoOpen activity, not only this view.
        activity.finish();
    }
}
