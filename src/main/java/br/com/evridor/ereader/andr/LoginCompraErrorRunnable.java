/*
 * Runs on the UI thread after the login call throws: it closes the progress dialog and shows the
 * exception's message in an alert built on the Shelf activity. The login dialog stays open, so the
 * user can retry.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginCompraErrorRunnable implements Runnable {

    final LoginCompraThread loginThread;
    final Exception exception;

    LoginCompraErrorRunnable(LoginCompraThread instance, Exception exception) {
        this.loginThread = instance;
        this.exception = exception;
    }

    public void run() {
        loginThread.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(loginThread.clickListener.shelf);

        builder.setMessage(exception.getMessage());
        builder.setTitle("Erro");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();

    }
}
