/*
 * Runs on the UI thread after a successful login. It copies the typed login and password into
 * Configuration's static fields, then closes the login dialog and the wait dialog.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.helper.Configuration;

class LoginDialogSuccessRunnable implements Runnable {
    final LoginDialogThread thread;

    LoginDialogSuccessRunnable(LoginDialogThread loginDialogThread) {
        this.thread = loginDialogThread;
    }

    public void run() {
        Log.d("SHELF", "Continuando fluxo...");
        Configuration.storeLogin = this.thread.parent.loginField.getText().toString();
        Configuration.storePassword = this.thread.parent.passwordField.getText().toString();
        this.thread.parent.dialog.dismiss();
        this.thread.progressDialog.dismiss();
    }
}
