/*
 * Background thread that checks the dialog's login and password with WS.login. It posts the
 * success, wrong-credentials or error runnable to the shelf's UI thread. It carries the wait
 * dialog so that the posted runnable can dismiss it.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.util.Log;

import br.com.evridor.ereader.andr.srv.WS;

class LoginDialogThread extends Thread {
    final LoginDialogClickListener parent;
    final ProgressDialog progressDialog;

    LoginDialogThread(LoginDialogClickListener loginDialogClickListener, ProgressDialog progressDialog) {
        this.parent = loginDialogClickListener;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            Log.d("SHELF", "Checando senha do usuario...");
            // A true result ends the thread after posting success, and a false result falls
            // through to the failure runnable.
            if (WS.login(this.parent.loginField.getText().toString(), this.parent.passwordField.getText().toString())) {
                Log.d("SHELF", "Senha correta!");
                this.parent.shelf.runOnUiThread(new LoginDialogSuccessRunnable(this));
                return;
            }
            Log.w("SHELF", "Senha errada!");
            this.parent.shelf.runOnUiThread(new LoginDialogFailRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the check is passed along, so the alert shows that exception's
            // message.
            this.parent.shelf.runOnUiThread(new LoginDialogErrorRunnable(this, e));
        }
    }
}
