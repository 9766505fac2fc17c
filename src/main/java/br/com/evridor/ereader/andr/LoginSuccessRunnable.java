/*
 * Completes a successful online login on the UI thread. It clears and saves the basket, closes the
 * spinner, takes the logged user from storage and restores that user's data. It then marks login
 * as no longer open, refreshes and reloads the library, and closes Login.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.loja.Basket;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class LoginSuccessRunnable implements Runnable {
    final Login login;

    LoginSuccessRunnable(Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        Basket.ensureInstance().clearBasket();
        Basket.ensureInstance().saveAsync();
        if (login.progressDialog != null) {
            login.progressDialog.dismiss();
            login.progressDialog = null;
        }
        // This needs a logged user already in storage; with none, the getUsername call below
        // throws.
        login.currentUser = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
        login.restoreUserData(login.currentUser);
        Configuration.loginOpened = false;
        Log.d("LOGGED", "Username: " + login.currentUser.getUsername());
        DatabaseHelper.getInstance().shelfDao.setLoggedUser(login.currentUser);
        Configuration.refreshLibrary();
        Configuration.reloadLibrary();
        login.finish();
    }
}
