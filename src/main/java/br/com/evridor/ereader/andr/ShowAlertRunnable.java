/*
 * Shows a cancellable OK alert on the Login screen with a given message and title. As a Runnable,
 * it can be posted to the UI thread.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class ShowAlertRunnable implements Runnable {
    final Login login;
    final String message;
    final String title;

    /**
     * The first string is the message and the second is the title.
     */
    ShowAlertRunnable(Login login, String str1, String str2) {
        this.login = login;
        this.message = str1;
        this.title = str2;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(login);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("OK", null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
