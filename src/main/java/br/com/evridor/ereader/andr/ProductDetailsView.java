/*
 * Inflates the product details layout at full screen size and loads one product into it by id.
 * loadProduct wires the buy button and looks the product up through CatalogService. It then sends
 * an analytics event, hands the product to ProductDetailsUpdater on the UI thread and reports
 * whether that was scheduled. BuyClickListener calls requireLogin when no client id is set; it
 * opens Login for the LOCAL user and shows activity dialog 1 otherwise. The context is cast to
 * Activity throughout.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.loja.db.VOProduto;

public class ProductDetailsView extends LinearLayout
{
	/**
	 * Shared with ProductDetailsUpdater, which queues the cover through it.
	 */
	ImageLoader imageLoader = new ImageLoader();
	final int layoutMode = 1;
	CartHost shelf;
	LinearLayout content;
	Context context;
	
	public ProductDetailsView(Context context)
	{
		super(context);
		this.context = context;
		inflateLayout();
	}

	public void inflateLayout()
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflating with this as root attaches the layout and returns this view, so content is
		// this LinearLayout itself.
		content = (LinearLayout) inflater.inflate(R.layout.productdetails, this);
		content.setLayoutParams(new LinearLayout.LayoutParams(
				Configuration.screenWidth, Configuration.screenHeight));
	}

	public boolean loadProduct(String id)
	{
		boolean loaded = false;
		
		ImageView coverView = (ImageView) content.findViewById(R.id.icon);
		
		WebView sinopseView = (WebView) content.findViewById(R.id.sinopse);
		TextView titleView = (TextView) content.findViewById(R.id.title);
		TextView authorView = (TextView) content.findViewById(R.id.autor);
		TextView priceView = (TextView) content.findViewById(R.id.preco);
		
		// The buy listener is set before the lookup, so buying by id still works when loading
		// fails.
		ImageView buyView = (ImageView) this.findViewById(R.id.comprar);
		buyView.setOnClickListener(new BuyClickListener(this,id));
		
		
		// Any exception from the lookup, the analytics call or the posting makes the result false.
		try
		{
			VOProduto product = CatalogService.searchFirstProduct(id);
			
			GoogleAnalytics ga = new GoogleAnalytics((Activity) this.getContext());
			ga.send("BOOK", "DETAILS", product.codigo);
            
			if(product == null)
				loaded = false;
			else
			{
				final ProductDetailsUpdater updater = new ProductDetailsUpdater(
						this, 
						titleView, 
						product, 
						authorView, 
						priceView, 
						sinopseView, 
						coverView);
				
				((Activity)context).runOnUiThread(updater);
				// true means the update was handed to runOnUiThread, which runs it at once only
				// when called on the UI thread.
				loaded = true;
			}
			
		}
		catch(Exception ex)
		{
			loaded = false;
		}
		
		return loaded;

	}
	
	public void requireLogin()
	{
		
		// Login reports back to the activity with request code 1; loginOpened is set before the
		// activity starts.
		if(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals("LOCAL"))
		{
			Intent intent = new Intent(context, Login.class);
			Configuration.loginOpened = true;
			((Activity)context).startActivityForResult(intent, 1);
		}
		else
		{
			((Activity)context).showDialog(1);
		}
	}
}
