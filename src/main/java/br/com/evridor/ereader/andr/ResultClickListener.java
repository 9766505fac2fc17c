/*
 * Opens the details of one adapter row. The click looks up the result at the stored position in
 * the activity's list when it happens, not when the row was built, and passes its sku to
 * showDetails.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final int position;

    ResultClickListener(SearchResultAdapter searchResultAdapter, int i) {
        this.adapter = searchResultAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.adapter.activity.showDetails(this.adapter.activity.lBOResult.get(this.position).sku);
    }
}
