/*
 * Opens the Cadastro1 screen from Login and finishes Login when the internet check passes.
 * Otherwise it shows a cancellable alert that a connection is needed and leaves Login open. The
 * flow matches LoginForgotPasswordListener, with a different target screen.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.InternetChecker;

class SignupClickListener implements View.OnClickListener {
    final Login login;

    SignupClickListener(Login login) {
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
            Intent intent = new Intent(this.login, Cadastro1.class);
            this.login.startActivity(intent);
            this.login.finish();
        }
    }
}
