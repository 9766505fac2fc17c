/*
 * Dismisses the search task's progress dialog. StoreSearchThread posts it to the UI thread when
 * the search throws an IOException.
 */
package br.com.evridor.ereader.andr;

class DismissSearchDialogRunnable implements Runnable {
    final StoreSearchThread task;

    DismissSearchDialogRunnable(StoreSearchThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.dialog.dismiss();
    }
}
