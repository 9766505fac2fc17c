/*
 * Opens the DetalhesLojaTab activity for the tapped product, passing its code as the "codigo"
 * extra.
 */
package br.com.evridor.loja.smartphone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.db.VOProduto;

class ProductItemClickListener2 implements AdapterView.OnItemClickListener
{
	final ProductsLoadedRunnable parent;

	ProductItemClickListener2(ProductsLoadedRunnable parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) 
	{
		// The row position is used directly as the index into products, so rows and products must
		// stay in the same order with no header rows.
		VOProduto product = (VOProduto)parent.thread.fragment.products.get(i);

		Intent intent = new Intent(parent.thread.fragment.getActivity(), DetalhesLojaTab.class);
		
		intent.putExtra("codigo", product.codigo);
		
		parent.thread.fragment.startActivity(intent);
	}
}
