/*
 * Runs on the UI thread after LoadProductDetailsThread. It marks the cart button if the Basket
 * already holds the product and wires the button and buy area to their listeners. It then starts
 * the cover download sized from the screen height and writes the price and the title.
 */
package br.com.evridor.loja.smartphone;

import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Drawable;
import br.com.evridor.loja.smartphone.res.Id;

import java.net.MalformedURLException;

/**
 * Fills the fragment's detail view and closes the progress dialog. With a null product the fields
 * stay empty.
 */
class ProductDetailsLoadedRunnable implements Runnable
{
	final LoadProductDetailsThread thread;
	final VOProduto product;
	
	ProductDetailsLoadedRunnable(LoadProductDetailsThread thread, 
		VOProduto product)
	{
		this.thread = thread;
		this.product = product;
	}
	
	@Override
	public void run()
	{

		if (product != null && Basket.ensureInstance().findItem(product.codigo) != null)
			thread.button.setBackgroundResource(Drawable.inBasketIcon);		
		
		// The listener is attached even when the product is null.
		thread.button.setOnClickListener(new BasketToggleListener2(this));
		
		if (product != null)
		{
			TextView priceText = (TextView)thread.view.findViewById(Id.priceText);
			TextView detailsText = (TextView)thread.view.findViewById(Id.detailsView);
			RelativeLayout layout = (RelativeLayout)thread.view.findViewById(Id.buyLayout);
			ImageView cover = (ImageView)thread.view.findViewById(Id.coverImage);
			
			DisplayMetrics dm = new DisplayMetrics();
			thread.fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			try 
			{
				if (product != null)
				{
					// The requested cover height is a third of the screen height in pixels: a
					// 1920-pixel-tall display asks for L=640.
					thread.loader.loadImage("http://images.shop.example/imagem/imagem.dll?L=" + (dm.heightPixels/3) + "&A=-1&pro_id=" + product.codigo, 
						new CoverImageCallback2(this, cover));
				}
			} 
			catch (MalformedURLException e)
			{
			}
			
			layout.setOnClickListener(new SynopsisClickListener(this));
			
			// Two decimals in the default locale, e.g. 39.9 shows as "Por R$ 39.90", or with a
			// comma where the locale uses one.
			priceText.setText("Por R$ " + String.format("%.02f", product.preco));
			detailsText.setText("" + product.titulo);
		}		

		// Reached with or without a product, so the dialog always closes here.
		thread.dialog.dismiss();
	}
}
