/*
 * UI-thread half of the file scan: it dismisses the shelf's progress dialog and clears the field.
 * It then shows the file list that FileScanThread stored in shelf.filesScanArray.
 */
package br.com.evridor.ereader.andr;

class FileScanFinishRunnable implements Runnable {

    final FileScanThread scanThread;

    FileScanFinishRunnable(FileScanThread instance) {
        this.scanThread = instance;
    }

    public void run() {
        if (scanThread.shelf.progressDialog != null) {
            scanThread.shelf.progressDialog.dismiss();
            scanThread.shelf.progressDialog = null;
        }
        synchronized(this) {
            scanThread.shelf.showFileScanList();
        }
    }
}
