/*
 * Reads the pending books of the shelf's group again off the UI thread, stores them on the shelf
 * screen, then queues a UI task to show them.
 */
package br.com.evridor.ereader.andr;

import java.util.ArrayList;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

class ShelfRefreshThread extends Thread {

    final RefreshReceiver receiver;

    ShelfRefreshThread(RefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.books = (ArrayList) DatabaseHelper.getInstance().bookDao.getPendingBooksInGroup(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), receiver.activity.groupCode);

        //Queue this action in UI Thread
        receiver.activity.runOnUiThread(new ShelfRefreshUiTask(this));

    }
}
