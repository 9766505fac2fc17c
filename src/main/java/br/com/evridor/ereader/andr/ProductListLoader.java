package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ProductDetailParser;

import java.util.ArrayList;

/**
 * Parses the products for the query and appends one showcase book per product to the owner
 * activity's item list.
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
			 // a showcase book (as Shelf.convertProductToLivro makes them): its cover comes from
			 // the product id, and a tap opens its store details
			 LivroCliente item = new LivroCliente();
			 item.setNomeExtenso(p.titulo);
			 item.setProdutoId(Integer.parseInt(p.codigo));
			 item.setId("VITRINE-" + p.codigo);
			 owner.activity.books.add(item);
		 }
		 owner.activity.setupSubgroups();
	 }
}
