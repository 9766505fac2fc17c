/*
 * On click, shows an "Aguarde..." progress dialog and starts a PromoCardThread that reads the card
 * number from the EditText. The dialog is passed to the thread, whose result runnable dismisses
 * it.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

class PromoCardClickListener implements View.OnClickListener {
    final CupponActivity activity;
    final EditText input;

    PromoCardClickListener(CupponActivity cupponactivity, EditText edittext) {
        activity = cupponactivity;
        input = edittext;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog progressdialog = ProgressDialog.show(activity, "", "Aguarde...");
        PromoCardThread promocardthread = new PromoCardThread(this, progressdialog);
        promocardthread.start();
    }
}
