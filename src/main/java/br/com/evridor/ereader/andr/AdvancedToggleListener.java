package br.com.evridor.ereader.andr;

import android.view.View;

class AdvancedToggleListener implements View.OnClickListener {
    final SearchResultView view;

    AdvancedToggleListener(SearchResultView searchResultView) {
        this.view = searchResultView;
    }

    public void onClick(View v) {
        // Any state but GONE, INVISIBLE included, counts as shown and hides the panel.
        if (this.view.advancedSearchView.getVisibility() == View.GONE) {
            this.view.advancedSearchView.setVisibility(View.VISIBLE);
        } else {
            this.view.advancedSearchView.setVisibility(View.GONE);
        }
    }
}
