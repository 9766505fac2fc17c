/*
 * Looks for book files in the background and stores the result in shelf.filesScanArray. Only after
 * that does it post FileScanFinishRunnable, so the UI step reads a filled array.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

class FileScanThread extends Thread {

    final Shelf shelf;

    FileScanThread(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        shelf.filesScanArray = DatabaseHelper.getInstance().bookDao.findBookFiles();
        shelf.runOnUiThread(new FileScanFinishRunnable(this));
    }
}
