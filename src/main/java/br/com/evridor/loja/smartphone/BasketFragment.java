/*
 * Shows the basket. When offline it only shows an alert over the bare layout; otherwise it lists
 * the basket items through BasketLoadThread behind a non-cancelable "updating prices" dialog,
 * shows the running total and wires the checkout button. TotalReceiver listens for local
 * "basketChanged" broadcasts while the view exists and is unregistered in onDestroyView.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

public class BasketFragment extends Fragment {
    ImageLoader imageLoader;
    BasketAdapter adapter;

    AlertDialog.Builder dialogBuilder;
    /**
     * Kept in a field because the dialog is not cancelable, so only code holding this reference
     * can close it.
     */
    AlertDialog dialog;

    /**
     * Stays null when the fragment was created offline, since it is looked up only in the
     * connected branch.
     */
    TextView totalView = null;

    private BroadcastReceiver basketReceiver = new TotalReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(Layout.basketLayout, container, false);

        if (!NetworkChecker.getInstance().isConnected(getActivity())) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK",null);
            builder.setCancelable(true);
            AlertDialog helpDialog = builder.create();
            helpDialog.show();
        } else {
            this.imageLoader = new ImageLoader();

            totalView = (TextView) rootView.findViewById(Id.totalText);

            RelativeLayout.LayoutParams totalLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            ListView listView = (ListView) rootView.findViewById(Id.resultList);

            // The basket's own items list is handed to BasketLoadThread as is.
            ArrayList<VOProduto> products = Basket.ensureInstance().items;

            // Listen for basket changes to refresh the total
            android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(basketReceiver, new IntentFilter("basketChanged"));

            dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setMessage("Aguarde... ");
            dialogBuilder.setTitle("Atualizando preços...");
            dialogBuilder.setCancelable(false);
            dialog = dialogBuilder.create();
            // Shown before BasketLoadThread starts, so it is already up for the whole load.
            dialog.show();

            new BasketLoadThread(this,products,listView).start();

            // Formats with two decimals in the default locale, so 12.5 shows as "TOTAL DE R$
            // 12.50", or with a comma where the locale uses one; the receiver can rewrite it
            // later.
            totalView.setText("TOTAL DE R$ " + String.format("%.02f", Basket.ensureInstance().getTotalPrice()));

            ImageView checkoutButton = (ImageView) rootView.findViewById(Id.checkoutButton);
            checkoutButton.setOnClickListener(new CheckoutClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops broadcasts from reaching a fragment whose views are gone.
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(basketReceiver);
        super.onDestroyView();
    }
}
