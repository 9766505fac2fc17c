/*
 * Returns a tapped subcategory to the activity that started Subcategoria. When there is no
 * connection, it shows a dialog and stays on the screen. Otherwise it looks up the VOCategoria by
 * the category index given to the constructor and the tapped row. It then finishes the activity
 * with that category's URLs and name as result extras.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOCategoria;
import br.com.evridor.loja.feed.NetworkChecker;

class SubcategoryItemClickListener implements AdapterView.OnItemClickListener {

	final Subcategoria activity;
	/**
	 * A 0-based category index; the onItemClick parameter of the same name is the tapped row,
	 * hence this.position below.
	 */
	final int position;

	SubcategoryItemClickListener(Subcategoria activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> listview, View raw, int position,
			long id) {

		// Offline: only the dialog is shown, and no result is set.
		if (!NetworkChecker.getInstance().isConnected(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Você precisa de uma conexão com a internet");
			builder.setTitle("Internet");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog dlg = builder.create();
			dlg.show();
			return;
		}

		// For example, an index of 2 and a tapped row 0 read categories.get(2).subMenu.get(0).
		final VOCategoria category = (VOCategoria) AppHelper.categories.get(
				this.position).subMenu.get(position);

		// Checked again after the lookup; the result is set only if the connection is still up at
		// this point.
		if (!NetworkChecker.getInstance().isConnected(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Você precisa de uma conexão com a internet");
			builder.setTitle("Internet");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog dlg = builder.create();
			dlg.show();
			return;
		}

        // The extras are the ones ListaProdutos reads ("L", "MV", "PV", "GERAL" and "AREA", the
        // name); RESULT_FIRST_USER tells a selection apart from the cancelled result of a plain close.
        Intent data = new Intent();
        data.putExtra("L", category.urlLancamentos);
        data.putExtra("MV", category.urlMaisVendidos);
        data.putExtra("PV", category.urlPrevenda);
        data.putExtra("GERAL", category.urlGeral);
        data.putExtra("AREA", category.nome);
        activity.setResult(Subcategoria.RESULT_FIRST_USER, data);
        activity.finish();
	}
}
