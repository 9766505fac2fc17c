package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ListView;

import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.loja.feed.ImageLoader;

/**
 * Fetches the product list off the UI thread and posts the outcome through runOnUiThread, since
 * views may only be touched there.
 */
class LoadProductsThread extends Thread
{
	final ProductListFragment fragment;
	final ProgressDialog dialog;
	final ListView listView;
	final ImageLoader loader;
	
	LoadProductsThread(ProductListFragment fragment, 
		ProgressDialog dialog,
		ListView listView,
		ImageLoader loader)
	{
		super();
		this.fragment = fragment;
		this.dialog = dialog;
		this.listView = listView;
		this.loader = loader;
	}
	
	@Override
	public void run()
	{
		try
		{
			// The fetch URL is taken from categoryUrl (the category's L list, as ListaProdutos loads).
			fragment.products = CatalogService.fetchProductsFromUrl(
				fragment.categoryUrl);
		
			fragment.getActivity().runOnUiThread(
					new ProductsLoadedRunnable(this));
		}
		catch (Exception e)
		{
			// Any exception, not just I/O, posts the failure runnable while the fragment is still
			// attached, so both dialogs still get dismissed.
			Activity activity = fragment.getActivity();
			if (activity != null)
				activity.runOnUiThread(
					new LoadProductsFailedRunnable(this));
		}
	}
}
