/*
 * Asks the search activity for the next batch of results once the list is scrolled to its end.
 */
package br.com.evridor.ereader.andr;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final SearchResultActivity activity;

	LoadMoreScrollListener(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int state) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This is true once the last item is visible. For example, first item 10 plus 5 visible
		// out of 15 gives true, and an empty list (0 + 0 >= 0) also counts.
		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

		// inLoad is set before ReSearch is called, so repeated scroll callbacks start no second
		// load until inLoad is false again.
		if(loadMore && !this.activity.inLoad && this.activity.continueLoad) {
			this.activity.inLoad = true;

			this.activity.ReSearch();
		}
	}
}
