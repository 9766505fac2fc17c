/*
 * When an area row is tapped, opens a product search narrowed to that area by pushing a new
 * ProductSearchFragment onto the hosting MainNavigator, carrying over the current query.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.db.VOArea;

class AreaItemClickListener implements AdapterView.OnItemClickListener{
	final SearchBoxFragment fragment;
	
	AreaItemClickListener(SearchBoxFragment fragment){
		this.fragment=fragment;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes fragment.results directly, so results must match the list's row order.
		VOArea area=(VOArea)fragment.results.get(position);
		ProductSearchFragment newFragment=new ProductSearchFragment();
		newFragment.query=fragment.query;
		newFragment.storeCode=area.codigo;
		
		((MainNavigator)fragment.getActivity()).pushFragment(newFragment);
		
	}
	
}
