/*
 * Opens the EsqueciSenha screen from Login and finishes Login, but only when the internet check
 * passes. Otherwise an alert says a connection is needed, and Login stays open.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.InternetChecker;

class LoginForgotPasswordListener implements View.OnClickListener {
    final Login login;

    LoginForgotPasswordListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View paramView) {
        if (!InternetChecker.getInstance().status(login)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.login);
            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
        } else {
            Intent intent = new Intent(this.login, EsqueciSenha.class);
            this.login.startActivity(intent);
            // Finishing Login after starting the new screen removes it from the back stack, so
            // pressing back does not return to it.
            this.login.finish();
        }
    }
}
