/*
 * Fills the product details views with a product's title, author, price and synopsis, then queues
 * the cover download. ProductDetailsView builds it and posts it through runOnUiThread, because it
 * touches views. The cover arrives later through ProductCoverCallback.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Color;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.loja.db.VOProduto;

import java.net.MalformedURLException;

class ProductDetailsUpdater implements Runnable
{
	final TextView titleView;
	final VOProduto product;
	final TextView authorView;
	final TextView priceView;
	final WebView synopsisView;
	final ImageView coverView;
	final ProductDetailsView owner;
	
	ProductDetailsUpdater(
			ProductDetailsView owner,
			final TextView titleView, 
			final VOProduto product,
			final TextView authorView, 
			final TextView priceView, 
			final WebView synopsisView,
			final ImageView coverView)
	{
		this.owner = owner;
		this.titleView = titleView;
		this.product = product;
		this.authorView = authorView;
		this.priceView = priceView;
		this.synopsisView = synopsisView;
		this.coverView = coverView;
	}

	@Override
	public void run()
	{
		titleView.setText(product.titulo);
		authorView.setText(product.autor);
		
		// A price of exactly 0 shows the free label; any other price shows precoString, not preco.
		if(product.preco == 0)
			priceView.setText("Grátis");
		else
			priceView.setText("R$ " + product.precoString);

		// From API level 11 the synopsis WebView gets a software layer, set before its content and
		// transparent background are applied.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			synopsisView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}
		
		synopsisView.loadData("<html><font color=white>" + product.sinopse + "</font>", "text/html; charset=UTF-8", null);
		synopsisView.setBackgroundColor(Color.TRANSPARENT);
		// A null synopsis is concatenated as the text null, so both null and the literal string
		// null are replaced by the unavailable message.
		if(product.sinopse == null || product.sinopse.equals("null"))
			synopsisView.loadData("<html><font color=white>Sinopse indisponivel</font>", "text/html; charset=UTF-8", null);
		
		
		try 
		{
			// The product code is appended to the image address. A MalformedURLException is only
			// printed and leaves the cover as it was.
			owner.imageLoader.enqueue("http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id=" + product.codigo, 
					new ProductCoverCallback(this));
		} 
		catch (MalformedURLException e) {e.printStackTrace();}

	}
}
