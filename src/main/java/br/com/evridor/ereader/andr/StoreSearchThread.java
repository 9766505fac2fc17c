/*
 * Runs a catalogue search for LojaBusca off the UI thread. The query string from the args bundle
 * goes to CatalogService, and the result is stored in the activity's books field.
 * SearchResultsRunnable is then posted to show it, using the dialog, image loader and list view
 * kept here. An IOException only closes the progress dialog, and the list stays as it was.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.io.IOException;

import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.loja.feed.CatalogService;

class StoreSearchThread extends Thread {
    final LojaBusca searchActivity;
    final Bundle args;
    final ProgressDialog dialog;
    final ImageLoader imageLoader;
    final ListView listView;

    StoreSearchThread(LojaBusca searchActivity, Bundle args, ProgressDialog progressDialog, ImageLoader imageLoader, ListView listView) {
        super();
        this.searchActivity = searchActivity;
        this.args = args;
        this.dialog = progressDialog;
        this.imageLoader = imageLoader;
        this.listView = listView;
    }

    @Override
    public void run() {
        try {
            this.searchActivity.books = CatalogService.searchProducts(this.args.getString("query"), "031905");
            this.searchActivity.runOnUiThread(new SearchResultsRunnable(this));
        } catch (IOException ex) {
            ex.printStackTrace();
            this.searchActivity.runOnUiThread(new DismissSearchDialogRunnable(this));
        }
    }
}
