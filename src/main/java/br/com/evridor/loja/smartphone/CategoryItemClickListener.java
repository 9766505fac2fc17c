/*
 * Opens the products of a tapped subcategory. It looks up the VOCategoria at fragment.position - 1
 * and the tapped row, copies its URLs and name into a new ProductListFragment, and pushes that
 * fragment through the fragment's MainNavigator.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOCategoria;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListFragment fragment;

	CategoryItemClickListener(CategoryListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View view, int position,
			long id) {
		VOCategoria category = (VOCategoria) AppHelper.categories
				.get(fragment.position - 1).subMenu.get(position);

		ProductListFragment o = new ProductListFragment();

		// The pairing is fixed here: urlLancamentos to categoryUrl, urlMaisVendidos to label,
		// urlGeral to footerText and urlPrevenda to subtitle.
		o.categoryUrl = category.urlLancamentos;
		o.label = category.urlMaisVendidos;
		o.footerText = category.urlGeral;

		o.subtitle = category.urlPrevenda;
		o.headerText = category.nome;

		fragment.listener.pushFragment(o);
	}
}
