/*
 * Runs on the UI thread when the login attempt throws. It dismisses the thread's wait dialog and
 * shows an error alert on the shelf, with the exception's message as its text.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginDialogErrorRunnable implements Runnable {
    final Exception error;
    final LoginDialogThread thread;

    LoginDialogErrorRunnable(LoginDialogThread loginDialogThread, Exception exception) {
        this.thread = loginDialogThread;
        this.error = exception;
    }

    public void run() {
        this.thread.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.thread.parent.shelf);
        builder.setMessage(this.error.getMessage());
        builder.setTitle("Erro");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
