/*
 * Tap handler for the product screen's buy area. Offline it shows the internet alert. Online it
 * opens the ProductDescription activity and passes the product's sinopse as the "description"
 * extra.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import br.com.evridor.loja.feed.NetworkChecker;

class ProductDescriptionClickListener implements View.OnClickListener
{
	final ProductLoadedRunnable2 runnable;
	
	ProductDescriptionClickListener(ProductLoadedRunnable2 runnable)
	{
		super();
		this.runnable = runnable;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!NetworkChecker.getInstance().isConnected(runnable.thread.activity))
		{
			AlertDialog.Builder builder = 
			new AlertDialog.Builder(runnable.thread.activity);
			builder.setMessage("Você precisa de uma conexão com a internet");
			builder.setTitle("Internet");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
		
			builder.create().show();
		}
		else
		{
		
			Intent intent = new Intent(runnable.thread.activity, ProductDescription.class);
		
			// The text comes from the product held by the ProductLoadedRunnable2 that registered
			// this listener, so it belongs to the product currently shown.
			String description = runnable.product.sinopse;
				
			intent.putExtra("description", description);
			
			runnable.thread.activity.startActivity(intent);
		}
	}
}
