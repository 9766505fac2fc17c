/*
 * Removes the clicked chip's filter from the fragment's filter list. It then reruns search2 with
 * the fragment's current search text, the remaining filters and its sort order.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.beldelix.AppUtils;

class FilterChipClickListener implements View.OnClickListener {
    final SearchResultView view;
    final BOAf filter;

    FilterChipClickListener(SearchResultView searchResultView, BOAf filter) {
        this.view = searchResultView;
        this.filter = filter;
    }

    public void onClick(View click) {
        // A match needs a non-empty name equal to the chip's and the same af value. Only the first
        // match is removed, so a duplicate entry stays in the list.
        for (int j = 0; j < this.view.fragment.filters.size(); j++) {
            if (!AppUtils.isEmptyString(this.view.fragment.filters.get(j).name) && this.view.fragment.filters.get(j).name.equals(this.filter.name)) {
                if (this.view.fragment.filters.get(j).af == this.filter.af) {
                    this.view.fragment.filters.remove(j);
                    break;
                }
            }
        }
        this.view.fragment.search2(this.view.fragment.searchText, this.view.fragment.filters, this.view.fragment.sortOrder, false);
    }
}
