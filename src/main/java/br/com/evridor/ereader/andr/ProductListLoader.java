package br.com.evridor.ereader.andr;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ProductDetailParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parses the products for the query and appends one map per product, with keys nome, id and
 * iconURL, to the owner activity's item list.
 */
class ProductListLoader implements Runnable {
	final UrlFetchThread owner;

	final String query;

	ProductListLoader(UrlFetchThread thread, String query) {
		this.owner = thread;
		this.query = query;

	}

	 /**
	  * Items are only appended, never cleared, so running twice adds the same products again.
	  * setupSubgroups is called once, after all items are added, on the thread running this.
	  */
	 public void run() {
		 ProductDetailParser parser = new ProductDetailParser();
		 ArrayList<VOProduto> products = parser.parseProduct(query);
		 for (int i=0; i<products.size(); i++) {
			 VOProduto p = products.get(i);
			 HashMap item = new HashMap();
			 item.put("nome", p.titulo);
			 item.put("id", p.codigo);
			 item.put("iconURL","http://images.bookstore.example/imagem/imagem.dll?pro_id="+p.codigo+"&L=500&A=-1&PIM_Id=");
			 owner.activity.books.add(item);
		 }
		 owner.activity.setupSubgroups();
	 }
}
