package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.srv.WS;

class LoginThread3 extends Thread {

    final LoginClickListener3 clickListener;
    final ProgressDialog progressDialog;

    LoginThread3(LoginClickListener3 instance, ProgressDialog dialog) {
        this.clickListener = instance;
        this.progressDialog = dialog;
    }

    public void run() {
        try {
            boolean flag = WS.login(clickListener.loginView.getText().toString(), clickListener.passwordInput.getText().toString());
            if (flag) {
                clickListener.shelf.runOnUiThread(new LoginSuccessRunnable3(this));
            } else {
                clickListener.shelf.runOnUiThread(new LoginFailedRunnable(this));
            }
        } catch (Exception ex) {
            clickListener.shelf.runOnUiThread(new LoginErrorRunnable3(this, ex));
            ex.printStackTrace();

        }
    }
}
