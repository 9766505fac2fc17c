/*
 * Removes one filter from the filter list in the static appState of SearchResultActivity. It then
 * reruns the activity's Search with the current text of its search box.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.beldelix.AppUtils;

class SearchFilterRemover implements View.OnClickListener {
    final SearchResultActivity activity;
    final BOAf filter;

    SearchFilterRemover(SearchResultActivity activity, BOAf filter) {
        this.activity = activity;
        this.filter = filter;
    }

    public void onClick(View v) {
        // A match needs a non-empty name equal to the clicked filter's and the same af value. Only
        // the first match is removed, so any duplicates remain.
        for (int i = 0; i < SearchResultActivity.appState.filters.size(); i++) {
            if (!AppUtils.isEmptyString(SearchResultActivity.appState.filters.get(i).name) && SearchResultActivity.appState.filters.get(i).name.equals(this.filter.name)) {
                if (SearchResultActivity.appState.filters.get(i).af == this.filter.af) {
                    SearchResultActivity.appState.filters.remove(i);
                    break;
                }
            }
        }
        this.activity.Search(this.activity.etPesquisar.getText().toString());
    }
}
