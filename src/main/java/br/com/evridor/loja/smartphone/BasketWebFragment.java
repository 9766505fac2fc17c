/*
 * Opens checkout in a WebView: builds the checkout URL from fixed query parameters plus every
 * local basket item as code=quantity, shows a progress dialog, and lets BasketWebViewClient drive
 * that dialog and react to the pages that load.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

public class BasketWebFragment extends Fragment {
    private ProgressDialog shownDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(Layout.basketWebLayout, container, false);

        final ProgressDialog progressDialog;
        progressDialog = ProgressDialog.show(getActivity(), "", "Aguarde...");
        // Kept so onDestroyView can close the dialog if the view goes away while a page is still
        // loading.
        shownDialog = progressDialog;

        WebView webView = (WebView)rootView.findViewById(Id.webView);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the javascript: URL that BasketWebViewClient loads to fill the
        // login field.
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new BasketWebViewClient(this,progressDialog));

        String url = "https://www.bookshop.example/cesta/cesta.dll/inclui?ESVAZIAR=1&MOBILE=1&HD_TIPO=lista";

        // Append every basket item as code=quantity
        for (int counter = 0; counter < Basket.ensureInstance().items.size(); counter ++) {
            VOProduto product = (VOProduto) Basket.ensureInstance().items.get(counter);
            // For items with codes 111 and 222 and counts 2 and 1 this appends "&111=2&222=1".
            url += "&" + product.codigo + "=" + product.count;
        }
        Log.i("URL",""+url);

        webView.loadUrl(url);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing after its view is destroyed would outlive the screen; the field
        // is cleared afterwards.
        if (shownDialog != null && shownDialog.isShowing()) {
            shownDialog.dismiss();
        }
        shownDialog = null;
        super.onDestroyView();
    }
}
