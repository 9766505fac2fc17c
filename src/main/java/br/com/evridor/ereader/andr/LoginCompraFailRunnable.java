/*
 * Runs on the UI thread when the login call returns false: it closes the progress dialog and shows
 * a fixed login alert, leaving the login dialog open for another attempt.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginCompraFailRunnable implements Runnable {

    final LoginCompraThread loginThread;

    LoginCompraFailRunnable(LoginCompraThread instance) {
        this.loginThread = instance;
    }

    public void run() {
        loginThread.progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(loginThread.clickListener.shelf);

        builder.setMessage("Login/Senha incorretos");
        builder.setTitle("Login");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
