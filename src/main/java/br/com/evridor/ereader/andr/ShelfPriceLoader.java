/*
 * Background task that looks up a BookCoverView's book in the catalog by product id and, if a
 * product is found, posts a ShelfPriceUpdater to the UI thread. The view's context must be an
 * Activity. An IOException or no match leaves the label unchanged.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.util.Log;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

public class ShelfPriceLoader implements Runnable {
	final BookCoverView view;

	public ShelfPriceLoader(BookCoverView view, String label){
		this.view = view;
		this.label = label;
	}


	private void loadProduct(){
		try {
			Log.i("PRODUTO",""+view.livro.getProdutoId());
			VOProduto produto = CatalogService.searchFirstProduct(""+view.livro.getProdutoId());

			if(produto!=null){
				((Activity)view.context).runOnUiThread(new ShelfPriceUpdater(this, produto));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void run() {
		loadProduct();
    }

	/**
	 * Kept only so that toString can return it.
	 */
	private String label;

	@Override
	    public String toString() {
	        return label;
	    }

}
