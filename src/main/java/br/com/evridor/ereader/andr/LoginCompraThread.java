/*
 * Performs the WS.login call off the UI thread using the listener's login and password text, then
 * posts exactly one result runnable to the Shelf UI thread: success on true, fail on false, error
 * on any exception.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.srv.WS;

class LoginCompraThread extends Thread {

    final LoginCompraClickListener clickListener;
    final ProgressDialog progressDialog;

    LoginCompraThread(LoginCompraClickListener instance, ProgressDialog dialog) {
        this.clickListener = instance;
        this.progressDialog = dialog;
    }

    public void run() {
        try {
            boolean flag = WS.login(clickListener.loginView.getText().toString(), clickListener.passwordInput.getText().toString());
            if (flag) {
                clickListener.shelf.runOnUiThread(new LoginCompraSuccessRunnable(this));
            } else {
                clickListener.shelf.runOnUiThread(new LoginCompraFailRunnable(this));
            }
        } catch (Exception ex) {
            clickListener.shelf.runOnUiThread(new LoginCompraErrorRunnable(this, ex));
            ex.printStackTrace();

        }
    }
}
