package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginFailedRunnable implements Runnable {

    final LoginThread3 loginThread;

    LoginFailedRunnable(LoginThread3 instance) {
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
