/*
 * Runs on the UI thread when the server rejects the credentials. It dismisses the wait dialog and
 * shows a cancelable alert saying the login or password is wrong.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginDialogFailRunnable implements Runnable {
    final LoginDialogThread thread;

    LoginDialogFailRunnable(LoginDialogThread loginDialogThread) {
        this.thread = loginDialogThread;
    }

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
