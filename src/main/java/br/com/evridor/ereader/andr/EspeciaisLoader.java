/*
 * A background thread that fetches a catalog product feed, turns each product into a LivroCliente
 * holding an id, a product number and a title, and publishes the list to
 * Configuration.livrosEspeciais. The list is assigned only after every product has converted. Any
 * exception, including a codigo that is not numeric, leaves the previous list in place.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.util.ArrayList;

class EspeciaisLoader extends Thread {
	final Shelf shelf;

	EspeciaisLoader(Shelf shelf) {
		this.shelf = shelf;
	}

	@Override
	public void run() {
		try {
			ArrayList<VOProduto> produtos = CatalogService.fetchProductsFromUrl("http://catalog.example/store/1.0/especiais");
			ArrayList<LivroCliente> atualizados = new ArrayList<LivroCliente>();
			for (int i = 0; i < produtos.size(); i++) {
				VOProduto v = produtos.get(i);
				LivroCliente lc = new LivroCliente();
				lc.setId(v.codigo);
				// The prefixed value replaces the id set on the line above. The plain code is kept
				// only as the numeric produtoId.
				lc.setId("VITRINE-" + v.codigo);
				lc.setProdutoId(Integer.parseInt(v.codigo));
				lc.setNomeExtenso(v.titulo);
				atualizados.add(lc);
			}
			Configuration.livrosEspeciais = atualizados;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
