/*
 * Closes the login dialog it was built with when the cancel view is clicked; no login call or
 * thread is started.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

class LoginDialogCancelListener implements View.OnClickListener {

    final Shelf shelf;
    final AlertDialog dialog;

    LoginDialogCancelListener(Shelf instance, AlertDialog dialog) {
        this.shelf = instance;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
