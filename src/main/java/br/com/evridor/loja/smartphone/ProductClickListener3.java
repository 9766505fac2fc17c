/*
 * Opens a product's detail screen when a row of the search results is tapped.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.db.VOProduto;

import java.util.ArrayList;

class ProductClickListener3 implements AdapterView.OnItemClickListener {
	final ProductSearchFragment fragment;
	final ArrayList products;

	ProductClickListener3(ProductSearchFragment fragment, ArrayList products) {
		this.fragment = fragment;
		this.products = products;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long itemId) {
		// The position indexes the same list that showResults gave to ProductAdapter, so the
		// adapter and this listener must be built from one list.
		VOProduto p = (VOProduto) products.get(position);

		ProductDetailsFragment pdf = new ProductDetailsFragment();
		pdf.productCode = p.codigo;

		// The hosting activity must implement MainNavigator, which pushes the detail fragment.
		MainNavigator navigator = (MainNavigator) fragment.getActivity();
		navigator.pushFragment(pdf);
	}

}
