/*
 * Pages the search results as the user scrolls. On each scroll change it compares the last child's
 * bottom with the visible bottom edge.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ScrollEndListener implements ScrollLBListener {
    final SearchResultView searchView;

    ScrollEndListener(SearchResultView searchResultView) {
        this.searchView = searchResultView;
    }

    public void onScrollChanged(ScrollLB scrollView, int x, int y, int oldx, int oldy) {
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Request the next page once the list is scrolled to its bottom
        if (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0 && !this.searchView.loadingMore && this.searchView.hasMoreResults) {
            // Set before the request so that later scroll events at the bottom don't ask again.
            // appendResults clears it. For example, with 20 results held the request is
            // searchPage(20).
            this.searchView.loadingMore = true;
            this.searchView.fragment.searchPage(this.searchView.fragment.results.size());
        }
    }
}
