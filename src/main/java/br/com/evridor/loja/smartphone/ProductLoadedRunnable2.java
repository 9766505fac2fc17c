/*
 * Runs on the UI thread for the ProductDetails activity once LoadProductThread finds a product. It
 * shows the in-basket icon if the Basket holds the code, wires the cart button and buy area,
 * requests the cover and fills in the price and title. CartButtonClickListener,
 * ProductDescriptionClickListener and BitmapImageCallback read the product, button and activity
 * through it.
 */
package br.com.evridor.loja.smartphone;

import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.Wishlist;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Drawable;
import br.com.evridor.loja.smartphone.res.Id;

import java.net.MalformedURLException;

class ProductLoadedRunnable2 implements Runnable
{
	final LoadProductThread thread;
	final VOProduto product;
	
	ProductLoadedRunnable2(LoadProductThread thread, 
		VOProduto product)
	{
		this.thread = thread;
		this.product = product;
	}
	
	@Override
	public void run()
	{

		if (Basket.ensureInstance().findItem(product.codigo) != null)
			thread.button.setImageResource(Drawable.inBasketIcon);

		if (Wishlist.ensureInstance().findItem(product.codigo) != null)
		{
		}

		// The listener keeps this runnable so each tap can reach the product and the button.
		thread.button.setOnClickListener(new CartButtonClickListener(this));
		
		if (product == null)
		{
			thread.activity.finish();
		}
		else
		{
			
			TextView priceText = (TextView)thread.activity.findViewById(Id.priceText);
			TextView detailsText = (TextView)thread.activity.findViewById(Id.detailsView);
			RelativeLayout layout = (RelativeLayout)thread.activity.findViewById(Id.buyLayout);
			
			ImageView cover = (ImageView)thread.activity.findViewById(Id.coverImage);
			
			DisplayMetrics dm = new DisplayMetrics();
			thread.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			try 
			{
				if (product != null)
				{
					// The height is integer division: a 1280-pixel-tall display gives 1280/3 =
					// 426, so the request asks for L=426.
					thread.loader.loadImage("http://images.shop.example/imagem/imagem.dll?L=" + (dm.heightPixels/3) + "&A=-1&pro_id=" + product.codigo, 
						new BitmapImageCallback(this, cover));
				}
			}
			catch (MalformedURLException e)
			{
			}
			
			layout.setOnClickListener(new ProductDescriptionClickListener(this));
			
			priceText.setText("Por R$ " + String.format("%.02f", product.preco));
			detailsText.setText("" + product.titulo);
			
			// The progress dialog is closed only on this path, after the fields are filled.
			thread.dialog.dismiss();
		}		
	}
}
