/*
 * Runs on the UI thread after a successful login: it closes both the login and progress dialogs,
 * then routes on Configuration.clientId. With no clientId, a logged user named LOCAL gets the
 * Login activity, and any other user gets dialog 1 shown and dismissed at once. With a clientId, a
 * card activity is started for result, chosen by Configuration.hasOneClick.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class LoginCompraSuccessRunnable implements Runnable {

    final LoginCompraThread loginThread;

    LoginCompraSuccessRunnable(LoginCompraThread instance) {
        this.loginThread = instance;
    }

    public void run() {
        loginThread.clickListener.loginDialog.dismiss();
        loginThread.progressDialog.dismiss();
        // The brace-less outer if governs the whole inner if/else, so neither branch runs once
        // clientId is set.
        if (Configuration.clientId == null)
            if (DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals("LOCAL")) {
                Intent intent = new Intent(loginThread.clickListener.shelf, br.com.evridor.ereader.andr.Login.class);
                Configuration.loginOpened = true;
                loginThread.clickListener.shelf.startActivityForResult(intent, 1);
            } else {
                try {
                    loginThread.clickListener.shelf.showDialog(1);
                    loginThread.clickListener.shelf.dismissDialog(1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Log.i("SHELF", "Dialogs ja eram...");
            }
        if (Configuration.clientId != null) {
            Intent intent1;
            if (Configuration.hasOneClick)
                intent1 = new Intent(loginThread.clickListener.shelf, br.com.evridor.ereader.andr.CartaoOneClick.class);
            else
                intent1 = new Intent(loginThread.clickListener.shelf, br.com.evridor.ereader.andr.CartaoActivity.class);
            Log.i("SHELF", "Chamando intent...");
            // Request code 5, against 1 for the Login activity above, lets the two results be told
            // apart when they return.
            loginThread.clickListener.shelf.startActivityForResult(intent1, 5);
        }
    }
}
