package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginFailRunnable implements Runnable {
    final LoginThread2 thread;

    LoginFailRunnable(LoginThread2 loginThread2) {
        this.thread = loginThread2;
    }

    /**
     * Only the progress dialog is dismissed. The login dialog stays open so the user can retry.
     */
    public void run() {
        this.thread.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.thread.parent.shelf);
        builder.setMessage("Login/Senha incorretos");
        builder.setTitle("Login");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
