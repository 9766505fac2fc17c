/*
 * On the UI thread, gives the shelf screen's newly loaded books to its grid fragment and redraws
 * it.
 */
package br.com.evridor.ereader.andr;

class ShelfRefreshUiTask implements Runnable {

    final ShelfRefreshThread thread;

    ShelfRefreshUiTask(ShelfRefreshThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {

        //Refresh the grid
        this.thread.receiver.activity.subgroupFragment.shelfItems = this.thread.receiver.activity.books;
        // The list is assigned first so that the redraw shows the new books.
        this.thread.receiver.activity.subgroupFragment.refresh();

    }
}
