/*
 * Background half of an online login: performLogin runs off the UI thread. On success, the
 * activation spinner is posted, the typed password is set on the returned user, and
 * activateAdobeId is called with the user's details. A result of 0 hands the user to
 * onLoginSuccess. Any other result, or a null user, hides the progress dialog.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class LoginThread extends Thread {
    final LoginClickListener loginListener;

    LoginThread(LoginClickListener loginClickListener) {
        this.loginListener = loginClickListener;
    }

    @Override
    public void run() {
        User user = this.loginListener.login.performLogin();
        if (user != null) {
            new GoogleAnalytics(this.loginListener.login).send("ACCOUNT", "LOGIN");
            this.loginListener.login.runOnUiThread(new ActivatingProgressRunnable(this));
            // The password comes from the field, so the returned user is activated with exactly
            // what was typed.
            user.setPassword(this.loginListener.passwordField.getText().toString());
            int result = this.loginListener.login.activateAdobeId(user.getClientID(), user.getUsername(), user.getPassword(), user.getFirstName(), user.getLastName());
            Log.d("Login", "Associou com o ACME");
            if (result == 0) {
                this.loginListener.login.onLoginSuccess(user);
                return;
            }
            loginListener.login.hideProgressDialog();
            return;
        }
        loginListener.login.hideProgressDialog();
    }
}
