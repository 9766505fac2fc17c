/*
 * Background worker for the ProductDetails activity. It searches for the first product matching a
 * code and posts ProductLoadedRunnable2 to fill the screen. If nothing is found or the search
 * throws, it closes the dialog and the activity.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;
import android.widget.ImageButton;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.loja.feed.ImageLoader;

class LoadProductThread extends Thread
{
	final ProductDetails activity;
	final ImageButton button;
	final String productCode;
	final ImageLoader loader;
	final ProgressDialog dialog;
	
	LoadProductThread(ProductDetails activity,
		String productCode,
		ImageButton button,
		ImageLoader loader,
		ProgressDialog dialog)
	{
		super();
		this.activity = activity;
		this.productCode = productCode;
		this.button = button;
		this.loader = loader;
		this.dialog = dialog;
	}
	
	@Override
	public void run()
	{
		try
		{
			// The stored code is turned into a String by concatenation before the search.
			VOProduto product = CatalogService.searchFirstProduct("" + productCode);
	
			// When no product is found the dialog and the activity are closed.
			if (product != null)
				activity.runOnUiThread(new ProductLoadedRunnable2(this, product));
			else
			{
				dialog.dismiss();
				activity.finish();
			}
		}
		catch (Exception e)
		{
			// Any exception from the search is handled the same way as a missing product.
			dialog.dismiss();
			activity.finish();
		}
	}
}
