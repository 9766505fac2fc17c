/*
 * Closes the group screen it was built with by finishing that activity when its view is clicked.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class GrupoOpenCloseListener implements View.OnClickListener {

    final GrupoOpen activity;

    /** Create a new GrupoOpenCloseListener.
     * 
     * @param activity
     */
    GrupoOpenCloseListener(GrupoOpen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
