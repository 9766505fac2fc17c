/*
 * Stores a user as an activated local account and makes it the logged user. The user is inserted,
 * and its activated and vendor-activated flags are set to 1, both on the object and in storage by
 * username. Then Login's onLoginCanceled is called.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

class UserActivationRunnable implements Runnable {
    final Login login;
    final User user;

    UserActivationRunnable(Login login, User paramUser) {
        this.login = login;
        this.user = paramUser;
    }

    @Override
    public void run() {
        DatabaseHelper.getInstance().shelfDao.insertUser(this.user);
        this.user.setActivated(1);
        this.user.setVendor_activated(1);
        DatabaseHelper.getInstance().shelfDao.setActivated2(this.user.getUsername(), 1);
        DatabaseHelper.getInstance().shelfDao.setVendorActivated(this.user.getUsername(), 1);
        Log.i("L", " CC " + this.user.getUsername());
        DatabaseHelper.getInstance().shelfDao.setLoggedUser(this.user);
        this.login.onLoginCanceled();
    }
}
