package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.helper.Configuration;

class LoginSuccessRunnable2 implements Runnable {
    final LoginThread2 thread;

    LoginSuccessRunnable2(LoginThread2 loginThread2) {
        this.thread = loginThread2;
    }

    public void run() {
        Log.d("SHELF", "Continuando fluxo...");
        // Credentials are saved in static Configuration fields, read again from the input fields
        // on the UI thread.
        Configuration.storeLogin = this.thread.parent.loginField.getText().toString();
        Configuration.storePassword = this.thread.parent.passwordField.getText().toString();
        this.thread.parent.dialog.dismiss();
        this.thread.progressDialog.dismiss();
    }
}
