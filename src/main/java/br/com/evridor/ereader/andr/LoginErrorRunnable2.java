package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginErrorRunnable2 implements Runnable {
    final Exception error;
    final LoginThread2 thread;

    LoginErrorRunnable2(LoginThread2 loginThread2, Exception exception) {
        this.thread = loginThread2;
        this.error = exception;
    }

    public void run() {
        this.thread.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.thread.parent.shelf);
        // Shows the raw exception message. getMessage can return null, which leaves the dialog
        // without body text.
        builder.setMessage(this.error.getMessage());
        builder.setTitle("Erro");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
