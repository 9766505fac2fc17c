/*
 * Builds thumbnails off the UI thread for the files queued in shelf.fileNameToGenCover. It then
 * sends message 0, which makes ShelfHandler close the progress dialog and refresh the library.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.dao.BookGroupDao;

class CoverGenerationThread extends Thread {

    final BookImportClickListener importListener;

    CoverGenerationThread(BookImportClickListener instance) {
        this.importListener = instance;
    }

    public void run() {
        BookGroupDao.generateThumbnails(importListener.shelf.fileNameToGenCover);
        importListener.shelf.handler.sendEmptyMessage(0);
    }
}
