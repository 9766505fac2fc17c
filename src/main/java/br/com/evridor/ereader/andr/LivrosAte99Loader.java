package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.util.ArrayList;

/**
 * Background thread that loads the "ate99" catalog feed into Configuration.livrosAte99 as
 * LivroCliente entries.
 */
class LivrosAte99Loader extends Thread {
	final Shelf shelf;

	LivrosAte99Loader(Shelf shelf) {
		this.shelf = shelf;
	}

	@Override
	public void run() {
		try {
			ArrayList<VOProduto> produtos = CatalogService.fetchProductsFromUrl("http://catalog.example/store/1.0/ate99");
			ArrayList<LivroCliente> atualizados = new ArrayList<LivroCliente>();
			for (int i = 0; i < produtos.size(); i++) {
				VOProduto v = produtos.get(i);
				LivroCliente lc = new LivroCliente();
				lc.setId(v.codigo);
				lc.setId("VITRINE-" + v.codigo);
				// A codigo that is not numeric throws here, which drops the whole batch in the
				// catch below.
				lc.setProdutoId(Integer.parseInt(v.codigo));
				lc.setNomeExtenso(v.titulo);
				atualizados.add(lc);
			}
			// The list is published only after every product converts, so any failure keeps the
			// previous list.
			Configuration.livrosAte99 = atualizados;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
