/*
 * Background worker for ProductDetailsFragment: it looks up the first product that matches the
 * fragment's code. It then hands that product, which may be null, to ProductDetailsLoadedRunnable
 * on the UI thread, along with the cart button, root view, image loader and progress dialog.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageButton;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.loja.feed.ImageLoader;

class LoadProductDetailsThread extends Thread
{
	final ProductDetailsFragment fragment;
	final ImageButton button;
	final View view;
	final ImageLoader loader;
	final ProgressDialog dialog;
	
	LoadProductDetailsThread(ProductDetailsFragment fragment,
		ImageButton button,
		View view,
		ImageLoader loader,
		ProgressDialog dialog)
	{
		super();
		this.fragment = fragment;
		this.button = button;
		this.view = view;
		this.loader = loader;
		this.dialog = dialog;
	}
	
	@Override
	public void run()
	{
		try
		{
			// Concatenating with an empty string makes the code a String; a null code becomes
			// "null".
			VOProduto product = CatalogService.searchFirstProduct( "" + fragment.productCode);
	
			fragment.getActivity().runOnUiThread(new ProductDetailsLoadedRunnable(this, product));
		}
		catch (Exception e)
		{
			// Any exception, including a missing activity, only closes the progress dialog.
			dialog.dismiss();
		}
	}
}
