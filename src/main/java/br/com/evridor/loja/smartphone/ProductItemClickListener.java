/*
 * Handles taps in the product list: offline it shows an alert, otherwise it starts the
 * ProductDetails activity for the tapped product's code.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.NetworkChecker;

class ProductItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ProductListBindTask bindTask;

    ProductItemClickListener(ProductListBindTask bindTask) {
        this.bindTask = bindTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The list screen reached through the bind task and its load thread serves as the context
        // for the check, the dialog and the new intent.
        if (!NetworkChecker.getInstance().isConnected(bindTask.task.fragment)) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(bindTask.task.fragment);
            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK",null);
            builder.setCancelable(true);
            AlertDialog helpDialog = builder.create();
            helpDialog.show();
        } else {
            // Position i indexes subList, the same list ProductListBindTask gives the adapter, so
            // rows and products line up.
            VOProduto product = (VOProduto) bindTask.task.fragment.subList.get(i);
            Intent intent = new Intent(bindTask.task.fragment,ProductDetails.class);
            intent.putExtra("codigo", product.codigo);
            bindTask.task.fragment.startActivity(intent);
        }
    }
}
