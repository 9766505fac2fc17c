/*
 * Drives the checkout page's progress dialog, fills the login field on the login page, and clears
 * the local basket once the payment-step URL starts loading.
 */
package br.com.evridor.loja.smartphone;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.util.AppHelper;

class BasketWebViewClient extends WebViewClient {
    final BasketWebFragment fragment;
    final ProgressDialog progressDialog;

    BasketWebViewClient(BasketWebFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, so the dialog shown in onPageStarted is closed each time.
        progressDialog.cancel();
        // Pre-fill the login field of the login page
        if (url.contains("central.dll/login")) {
            if (AppHelper.lastUrl != null && !AppHelper.lastUrl.equals("LOCAL")) {
                // Backslashes are escaped before single quotes so the backslashes added for quotes
                // are not doubled: a'b\c becomes a\'b\\c inside the JavaScript string literal.
                String login = AppHelper.lastUrl.replace("\\", "\\\\").replace("'", "\\'");
                view.loadUrl("javascript:document.getElementsByName('TXT_LOGIN_N')[0].value = '" + login + "';");
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The payment step was reached, so the order has been placed
        if (url.contains("cesta.dll/gravaformapagto")) {
            com.analytics.events.Analytics.logEvent("LOJA_PURCHASED");
            Basket.ensureInstance().clearBasket();
        }
        progressDialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets the WebView load every link itself instead of handing it to another app.
        return false;
    }

}
