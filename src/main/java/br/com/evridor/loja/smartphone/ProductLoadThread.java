/*
 * Background loader for DetalhesLojaTab: fetches the first catalog match for the code into
 * tab.product, then posts ProductLoadedRunnable, or ProductLoadFailedRunnable when nothing
 * matched, to the UI thread.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;

import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

class ProductLoadThread extends Thread{
	final DetalhesLojaTab tab;
	final String code;
	final ProgressDialog dialog;
	
	ProductLoadThread( DetalhesLojaTab tab, String code, ProgressDialog dialog){
		super();
		this.tab=tab;
		this.code=code;
		this.dialog=dialog;
		
	}
	public void run(){
		try {
			tab.product=CatalogService.searchFirstProduct(this.code);
			if (tab.product!=null){
			tab.runOnUiThread(new ProductLoadedRunnable(this));
			
			}else{
				tab.runOnUiThread(new ProductLoadFailedRunnable(this));
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		dialog.dismiss();
		tab.finish();
		}
	}
	
}
