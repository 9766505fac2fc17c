/*
 * Background task that looks up a BookCellView's book in the catalog by product id and, if a
 * product is found, posts a ProductPriceUpdater to the UI thread. The cell's context must be an
 * Activity. An IOException or no match leaves the cell's text unchanged.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.util.Log;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

public class ProductPriceLoader implements Runnable {
	final BookCellView item;

	public ProductPriceLoader(BookCellView item, String label){
		this.item = item;
		this.label = label;
	}


	private void loadProduct(){
		try {
			Log.i("PRODUTO",""+item.book.getProdutoId());
			VOProduto produto = CatalogService.searchFirstProduct(""+item.book.getProdutoId());

			if(produto!=null){
				((Activity)item.context).runOnUiThread(new ProductPriceUpdater(this, produto));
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
