/*
 * Handles the login dialog's confirm click. It shows a wait dialog and hides the keyboard. When
 * online, it starts LoginDialogThread, whose result runnable later closes the wait dialog. When
 * offline, it closes the wait dialog at once and shows a no-connection alert.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.InternetChecker;

/**
 * Login button handler: checks connectivity, then runs the credential check on LoginDialogThread so the
 * network call stays off the UI thread.
 */
class LoginDialogClickListener implements View.OnClickListener {
    /**
     * Closed only by LoginDialogSuccessRunnable, so the dialog stays open after wrong credentials
     * or an error.
     */
    final AlertDialog dialog;
    /**
     * Read by the worker thread for the check and, on success, copied into Configuration.
     */
    final TextView loginField;
    final EditText passwordField;
    final Shelf shelf;

    LoginDialogClickListener(Shelf shelf, EditText passwordField, TextView loginField, AlertDialog dialog) {
        this.shelf = shelf;
        this.passwordField = passwordField;
        this.loginField = loginField;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        ProgressDialog progressDialog = ProgressDialog.show(this.shelf,"", "Aguarde...");
        ((InputMethodManager) this.shelf.getSystemService("input_method")).hideSoftInputFromWindow(this.passwordField.getWindowToken(), 0);
        if (InternetChecker.getInstance().status(this.shelf)) {
            // The wait dialog is left open here, because the result runnable posted by the thread
            // dismisses it.
            new LoginDialogThread(this, progressDialog).start();
            return;
        }
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.shelf);
        builder.setMessage("Você precisa de uma conexão com a internet");
        builder.setTitle("Internet");
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
