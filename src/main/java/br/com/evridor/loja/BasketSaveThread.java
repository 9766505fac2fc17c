/*
 * Writes a Basket's entries to the "BASKET" preferences file on a separate thread, as a "count"
 * key plus "codigo_<i>" and "qtde_<i>" per index, the layout Basket.load reads.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOProduto;

class BasketSaveThread extends Thread {

	final Basket basket;

	BasketSaveThread(Basket basket) {
		super();
		this.basket = basket;
	}

	@Override
	public void run() {

		SharedPreferences sp = AppHelper.appContext.getSharedPreferences("BASKET", Context.MODE_PRIVATE);
		SharedPreferences.Editor edt = sp.edit();

		// Clearing drops keys left from a longer earlier list; an empty basket writes no "count",
		// so load's default of 0 applies.
		edt.clear();

		VOProduto p;

		for (int i = 0; i < basket.items.size(); i++) {
			p = (VOProduto) basket.items.get(i);
			edt.putInt("count", basket.items.size());
			edt.putString("codigo_" + i, p.codigo);
			edt.putInt("qtde_" + i, p.count);
			Log.i("SET", "COUNT " + p.count);
		}
		edt.commit();
	}
}
