/*
 * Works like BasketWebViewClient without the login prefill or event logging: the progress dialog
 * is shown on each page start and cancelled on each finish, and reaching the payment-step URL
 * clears the local basket.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.evridor.loja.Basket;

class FinalizaWebClient extends WebViewClient {
    final Finaliza owner;
    final ProgressDialog progressDialog;

    FinalizaWebClient(Finaliza owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialog.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The payment step was reached, so the order has been placed
        if (url.contains("cesta.dll/gravaformapagto")) {
            Basket.ensureInstance().clearBasket();
        }
        progressDialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false keeps every link inside this WebView.
        return false;
    }
}
