/*
 * Handles the confirm click of a purchase login dialog: it shows a progress dialog, hides the soft
 * keyboard, checks connectivity and, when online, hands the login to a LoginCompraThread. The
 * progress dialog is passed along so whichever result runnable runs later can dismiss it.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.InternetChecker;

class LoginCompraClickListener implements View.OnClickListener {

    /**
     * Fields are package-visible so the thread and its result runnables can reach the activity,
     * the inputs and the login dialog through this listener.
     */
    final Shelf shelf;
    final EditText passwordInput;
    final TextView loginView;
    final AlertDialog loginDialog;

    LoginCompraClickListener(Shelf instance, EditText passwordText, TextView loginText, AlertDialog dialog) {
        this.shelf = instance;
        this.passwordInput = passwordText;
        this.loginView = loginText;
        this.loginDialog = dialog;
    }

    public void onClick(View v) {
        ProgressDialog progressDialog = ProgressDialog.show(shelf, "", "Aguarde...");
        ((InputMethodManager) shelf.getSystemService("input_method")).hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        if (!InternetChecker.getInstance().status(shelf)) {
            progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(shelf);

            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
            return;
        }
        (new LoginCompraThread(this, progressDialog)).start();
    }
}
