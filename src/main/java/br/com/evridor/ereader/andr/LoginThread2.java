package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.util.Log;

import br.com.evridor.ereader.andr.srv.WS;

/**
 * Runs WS.login off the UI thread. Each outcome is posted back with runOnUiThread, since only that
 * thread may touch dialogs.
 */
class LoginThread2 extends Thread {
    final LoginClickListener2 parent;
    final ProgressDialog progressDialog;

    LoginThread2(LoginClickListener2 loginClickListener2, ProgressDialog progressDialog) {
        this.parent = loginClickListener2;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            Log.d("SHELF", "Checando senha do usuario...");
            if (WS.login(this.parent.loginField.getText().toString(), this.parent.passwordField.getText().toString())) {
                Log.d("SHELF", "Senha correta!");
                this.parent.shelf.runOnUiThread(new LoginSuccessRunnable2(this));
                return;
            }
            Log.w("SHELF", "Senha errada!");
            this.parent.shelf.runOnUiThread(new LoginFailRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            this.parent.shelf.runOnUiThread(new LoginErrorRunnable2(this, e));
        }
    }
}
