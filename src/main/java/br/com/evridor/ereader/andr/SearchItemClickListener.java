/*
 * Opens DetalhesLojaTab for a tapped search result when NetworkChecker reports a connection,
 * passing the product code as a string extra named codigo. Without a connection it shows an alert
 * and stays on the current screen.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.NetworkChecker;
import br.com.evridor.loja.smartphone.DetalhesLojaTab;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final LojaBusca searchActivity;

    SearchItemClickListener(LojaBusca buscaActivity) {
        this.searchActivity = buscaActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (!NetworkChecker.getInstance().isConnected(searchActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(searchActivity);
            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
        } else {
            Intent intent = new Intent(searchActivity, DetalhesLojaTab.class);
            // The tapped position indexes searchActivity.items directly, and SearchResultsRunnable
            // sets that same list on the adapter, so positions line up. For example, tapping row 2
            // sends the code of items.get(2), turned into a string by the empty-string
            // concatenation.
            intent.putExtra("codigo", "" + ((VOProduto) this.searchActivity.items.get(paramInt)).codigo);
            searchActivity.startActivity(intent);
        }
    }
}
