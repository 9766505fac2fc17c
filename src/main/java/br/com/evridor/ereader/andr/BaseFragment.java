package br.com.evridor.ereader.andr;

import android.support.v4.app.Fragment;

/**
 * Base of the paged cover grids (ShelfFragment, ShelfFragment2, BookShelfFragment,
 * BookShelfFragment2): the calls a shelf host makes on any of them.
 */
public abstract class BaseFragment extends Fragment {

	public abstract void setShelf(Shelf shelf);

	public abstract void setFilter(String filter);

	public abstract void setLoading(boolean status);

	public abstract boolean canLoadMore();

	public abstract void refresh();

	public abstract void onShelfShown();

	public abstract void onShelfHidden();

	public abstract void onRefreshRequested();

	public abstract void recalculateLayout();

	public abstract void addLayoutListener();
}
