package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginErrorRunnable3 implements Runnable {

    final LoginThread3 loginThread;
    final Exception exception;

    LoginErrorRunnable3(LoginThread3 instance, Exception exception) {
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
