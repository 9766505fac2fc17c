/*
 * Web view client for the Loja screen. It loads each requested URL itself in the same web view and
 * returns false from the override hook.
 */
package br.com.evridor.ereader.andr;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class StoreWebViewClient extends WebViewClient {
    final Loja storeActivity;

    StoreWebViewClient(Loja loja) {
        super();
        this.storeActivity = loja;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        paramWebView.loadUrl(paramString);
        return false;
    }
}
