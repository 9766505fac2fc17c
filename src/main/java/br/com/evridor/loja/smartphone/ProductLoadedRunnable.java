/*
 * Runs on the UI thread after a successful load: fills the views, shows the in-cart icon when the
 * basket already holds this code, then dismisses the dialog.
 */
package br.com.evridor.loja.smartphone;

import android.widget.ImageView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;

class ProductLoadedRunnable implements Runnable{
	final ProductLoadThread loader;
	
	ProductLoadedRunnable(ProductLoadThread loader){
		this.loader=loader;
		
	}
	public void run(){
		loader.tab.populateViews();
		if (Basket.ensureInstance().findItem(loader.code)!=null){
		ImageView cartImage=(ImageView)loader.tab.findViewById(R.id.cartIcon);
		cartImage.setImageResource(R.drawable.cartInIcon);
		}
		loader.dialog.dismiss();
	}
	
}
