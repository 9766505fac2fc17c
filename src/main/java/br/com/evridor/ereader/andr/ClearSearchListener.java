/*
 * Resets the search when clicked. It sets the application's pendingIndex to -1, empties the
 * fragment's search input and reloads the default shelf, in that order.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SearchResultView view;

    ClearSearchListener(SearchResultView searchResultView) {
        this.view = searchResultView;
    }

    public void onClick(View v) {
        ((SDR) view.fragment.getActivity().getApplication()).pendingIndex = -1;
        view.fragment.searchInput.getText().clear();
        view.fragment.reloadDefaultShelf();
    }
}
