/*
 * Publishes finished search results on the UI thread. The fetched books become the activity's
 * items, the progress dialog closes, and a new CartItemAdapter over those items is set on the
 * list.
 */
package br.com.evridor.ereader.andr;

class SearchResultsRunnable implements Runnable {
    final StoreSearchThread task;

    SearchResultsRunnable(StoreSearchThread storeSearchThread) {
        this.task = storeSearchThread;
    }

    @Override
    public void run() {
        this.task.searchActivity.items = this.task.searchActivity.books;
        this.task.dialog.dismiss();
        CartItemAdapter adapter = new CartItemAdapter(task.searchActivity, this.task.searchActivity.items, this.task.imageLoader, this.task.listView);
        this.task.listView.setAdapter(adapter);
    }
}
