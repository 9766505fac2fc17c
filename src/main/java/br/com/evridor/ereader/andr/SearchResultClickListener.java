/*
 * Loads the product for a row added by appendResults. When clicked, it passes the result's sku,
 * turned into a string, to the fragment's loadProduct.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.BOResults;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultView view;
    final BOResults result;

    SearchResultClickListener(SearchResultView searchResultView, BOResults result) {
        this.view = searchResultView;
        this.result = result;
    }

    public void onClick(View click) {
        this.view.fragment.loadProduct("" + this.result.sku);
    }
}
