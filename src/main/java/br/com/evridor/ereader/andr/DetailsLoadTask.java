/*
 * Loads a product's details off the UI thread and then shows them in the search activity.
 * onPreExecute opens a loading dialog, and doInBackground passes the first sku to the details
 * view's loadProduct. onPostExecute then either swaps that view into the details container or
 * shows a product-unavailable alert. The loading dialog is dismissed in both cases.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.ViewGroup;

import br.com.beldelix.DialogUtils;

class DetailsLoadTask extends AsyncTask<String, Void, Boolean> {
    final SearchResultActivity activity;
    ProgressDialog progressDialog;

    DetailsLoadTask(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    protected Boolean loadDetails(String... skus) {
        // Only the first argument is read, so execute must be given at least one sku.
        return Boolean.valueOf(this.activity.detailsView.loadProduct(skus[0]));
    }

    protected void showDetailsResult(Boolean hasDetails) {
        super.onPostExecute(hasDetails);
        if (hasDetails.booleanValue()) {
            this.activity.details.removeAllViews();
            this.activity.details.addView(this.activity.detailsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            DialogUtils.showIconMessage(this.activity, "Produto indisponível!", "Atenção", 17301543);
        }
        this.progressDialog.dismiss();
    }

    protected Boolean doInBackground(String... values) {
        return loadDetails(values);
    }

    protected void onPostExecute(Boolean result) {
        showDetailsResult(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = ProgressDialog.show(this.activity, null, "Carregando...");
    }
}
