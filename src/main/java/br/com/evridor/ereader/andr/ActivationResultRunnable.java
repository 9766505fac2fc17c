/*
 * Runs on the UI thread after an activation attempt. It closes the reactivation progress dialog if
 * that dialog is still showing. Then, if the attempt left a message in shelf.error_string, it
 * shows that message in a cancelable alert with a single OK button.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class ActivationResultRunnable implements Runnable {

    final AdobeActivateRunnable activationTask;

    ActivationResultRunnable(AdobeActivateRunnable instance) {
        this.activationTask = instance;
    }

    public void run() {
        // Any exception from checking or dismissing the dialog is ignored, so the error alert
        // below is still reached.
        try {
            if ((activationTask.shelf.reactivationProgressDialog != null) && (activationTask.shelf.reactivationProgressDialog.isShowing())) {
                activationTask.shelf.reactivationProgressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        if (activationTask.shelf.error_string != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activationTask.shelf);

            builder.setMessage(activationTask.shelf.error_string);
            builder.setTitle("Internet");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
        }
    }
}
