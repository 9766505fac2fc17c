/*
 * Replaces any progress dialog on the login screen with a new spinner that cannot be cancelled and
 * shows the activation message. It reaches the screen through the login thread and its click
 * listener, and LoginThread posts it to the UI thread.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

class ActivatingProgressRunnable implements Runnable {
    final LoginThread loginThread;

    ActivatingProgressRunnable(LoginThread loginThread) {
        this.loginThread = loginThread;
    }

    @Override
    public void run() {
        // The old dialog is dismissed and cleared first, so only one dialog is on screen.
        if (loginThread.loginListener.login.progressDialog != null) {
            loginThread.loginListener.login.progressDialog.dismiss();
            loginThread.loginListener.login.progressDialog = null;
        }
        this.loginThread.loginListener.login.progressDialog = new ProgressDialog(this.loginThread.loginListener.login);
        loginThread.loginListener.login.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginThread.loginListener.login.progressDialog.setMessage("Ativando....");
        loginThread.loginListener.login.progressDialog.setCancelable(false);
        loginThread.loginListener.login.progressDialog.show();
    }
}
