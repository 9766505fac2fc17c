/*
 * Dismisses and clears the Login screen's progress dialog if one is showing. With none it does
 * nothing, so running it twice has no further effect.
 */
package br.com.evridor.ereader.andr;

class LoginDismissProgressRunnable implements Runnable {
    final Login login;

    LoginDismissProgressRunnable(Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        if (login.progressDialog != null) {
            login.progressDialog.dismiss();
            login.progressDialog = null;
        }
    }
}
