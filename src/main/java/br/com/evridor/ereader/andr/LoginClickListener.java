/*
 * Runs a login attempt from the Login screen's email and password fields. After the empty-field
 * check it aborts downloads, backs up the current user's data and resets shared state. It then
 * looks for a matching stored account. A match becomes the logged user at once. With no match, a
 * LoginThread starts behind a spinner if the internet check passes.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class LoginClickListener implements View.OnClickListener {
    final Login login;
    final EditText emailField;
    /**
     * LoginThread reads this field again on its own thread after the click returns, so its text
     * must still hold the typed password then.
     */
    final EditText passwordField;

    LoginClickListener(Login login, EditText email, EditText password) {
        this.login = login;
        this.emailField = email;
        this.passwordField = password;
    }

    @Override
    public void onClick(View paramView) {
        // Both email and password must be non-empty. Either one empty shows an alert and stops here,
        // before downloads are aborted or anything is reset.
        if (this.emailField.getText().toString().length() <= 0 || this.passwordField.getText().toString().length() <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(login);
            builder.setMessage("Você precisa digitar o e-mail/senha");
            builder.setTitle("Login");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
            return;
        }

        // All downloads are told to abort first.
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_ABORT_ALL");
        login.sendBroadcast(intent);

        DatabaseHelper.getInstance().shelfDao.loadLoggedUser();
        System.currentTimeMillis();
        // The outgoing user's data is backed up after loadLoggedUser, reading whatever
        // getLoggedUser then returns.
        login.backupUserData(DatabaseHelper.getInstance().shelfDao.getLoggedUser());

        // These globals are reset on every click that gets past the empty-field check.
        Configuration.selectedLivro = null;
        NativeLib.getInstance().reset();
        Configuration.libraryNeverLoad = true;

        // Try the locally stored account first, otherwise log in online
        User user = DatabaseHelper.getInstance().shelfDao.findByUsernameAndPassword(this.emailField.getText().toString(), this.passwordField.getText().toString());
        if (user != null) {
            Log.i("LOGIN", "SET CUR " + user.getUsername());
            // A local match is set as the logged user and its data restored before onLoginCanceled
            // is called, with no network or activation step.
            DatabaseHelper.getInstance().shelfDao.setLoggedUser(user);
            login.restoreUserData(user);
            login.onLoginCanceled();
        } else {
            if (InternetChecker.getInstance().status(login)) {
                // Any old dialog is dismissed before the new spinner is built. An exception while
                // building or showing it is printed, and the thread still starts.
                try {
                    if (login.progressDialog != null) {
                        login.progressDialog.dismiss();
                        login.progressDialog = null;
                    }
                    login.progressDialog = new ProgressDialog(login);
                    login.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    login.progressDialog.setMessage("Verificando....");
                    login.progressDialog.setCancelable(false);
                    login.progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The thread later replaces this spinner with the activation spinner, or hides it,
                // depending on the results of performLogin and activateAdobeId.
                new LoginThread(this).start();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(login);
                builder.setMessage("Você precisa de uma conexão com a internet");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
            }
        }
    }
}
