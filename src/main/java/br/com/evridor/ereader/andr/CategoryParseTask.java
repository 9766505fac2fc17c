package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.GrupoCliente;
import br.com.evridor.loja.db.VOCategoria;
import br.com.evridor.loja.feed.CategoryParser;

import java.util.List;

class CategoryParseTask implements Runnable {

	final HomeXmlLoadThread loader;
	final String xml;

	CategoryParseTask(HomeXmlLoadThread loader,String xml) {
		this.loader = loader;
		this.xml = xml;
	}

	@Override
	public void run() {

		//Create parser and generate the category objects
		CategoryParser parser = new CategoryParser();
		
		// Parsing runs on the UI thread, which also makes adding to books below safe from thread
		// races.
		List products = parser.parseCategories(xml);

		// Only the first top-level category is used; an empty result throws
		// IndexOutOfBoundsException.
		VOCategoria cat = (VOCategoria) products.get(0);
		
		for (int i = 0; i < cat.subMenu.size(); i++) {
			
			VOCategoria p = (VOCategoria) cat.subMenu.get(i);
			
			// Each subcategory becomes a group tile named nome whose code is its best-sellers url
			// (openGrupo opens it), added to books without clearing it first.
			GrupoCliente item = new GrupoCliente();
			item.setName(p.nome);
			item.setCd(p.urlMaisVendidos);
			loader.activity.books.add(item);
		}

		//Setup the adapter
		loader.activity.setupSubgroups();

	}
}
