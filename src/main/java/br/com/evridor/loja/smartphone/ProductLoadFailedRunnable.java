/*
 * Posted to the UI thread when no product was found: closes the dialog and the screen.
 */
package br.com.evridor.loja.smartphone;

class ProductLoadFailedRunnable implements Runnable{
	final ProductLoadThread loader;
	
	ProductLoadFailedRunnable(ProductLoadThread loader){
		this.loader=loader;
		
	}
	public void run(){
		loader.dialog.dismiss();
		loader.tab.finish();
	}
	
}
