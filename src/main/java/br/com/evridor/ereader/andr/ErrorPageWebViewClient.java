/*
 * Web view client for the Ajuda screen. It replaces any failed page with an inline error message
 * and keeps link navigation inside the same web view.
 */
package br.com.evridor.ereader.andr;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ErrorPageWebViewClient extends WebViewClient {
    final Ajuda helpActivity;

    ErrorPageWebViewClient(Ajuda helpActivity) {
        super();
        this.helpActivity = helpActivity;
    }

    @Override
    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        // The box is sized from the view: half its width minus 15 and half its height minus 20. An
        // 800 by 600 view gives a 385 by 280 px box, and the table-cell layout centres the text
        // vertically.
        String str = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\"><html><head></head><body><div align=\"center\" style=\"display: table; width: " + (paramWebView.getWidth() / 2 - 15) + "px; height: " + (paramWebView.getHeight() / 2 - 20) + "px; #position: relative; overflow: hidden; \"><div style=\" #position: absolute; #top: 100%;display: table-cell; vertical-align: middle;\"><div style=\" #position: relative; #top: -50%\"><strong><span style=\"color:#ffff00; font-family: arial; font-size: 20px;\">Erro ao exibir informa&ccedil;&otilde;es, verifique sua internet e tente novamente!</span></strong></div></div></div></body></html>";
        paramWebView.loadData(str, "text/html", "UTF-8");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // The URL is loaded here and true is returned, so the page stays inside this web view.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
