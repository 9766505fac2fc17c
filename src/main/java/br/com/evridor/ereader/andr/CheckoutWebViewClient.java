/*
 * Drives the checkout web view. A progress dialog is shown as each page starts and cancelled when
 * it finishes, and each finished page gets a script that widens its first table. When a page whose
 * url contains the payment-recording path starts, every basket item's sale is logged for the
 * logged user. The basket is then emptied and the bought codes are broadcast to the other tab.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOProduto;

/**
 * WebViewClient of the checkout page
 *
 */
class CheckoutWebViewClient extends WebViewClient {

	final FinalizaTab tab;
	final ProgressDialog dialog;
	
    CheckoutWebViewClient(FinalizaTab tab, 
    					  ProgressDialog dialog) {
    	this.tab = tab;	
    	this.dialog = dialog;
    }
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
    	// Returning false lets the web view load every url itself.
    	return false;
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {

        // Any certificate error cancels the page load.
        handler.cancel();
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        	
    	if(dialog != null && dialog.isShowing()){
    		dialog.cancel();
    	}
    	
    	// The check keeps a javascript: url from injecting the table script again.
    	if(!url.contains("javascript")){
        	view.loadUrl("javascript:" +
        	"document.getElementsByTagName('table')[0].width='100%'"); 
    	}
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    	
        if (url.contains("cesta.dll/gravaformapagto")) {
        	
            StringBuilder codigoStr = new StringBuilder();

        	for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
                VOProduto p = (VOProduto) Basket.ensureInstance().items.get(i);
                WS.logSale(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), p.codigo + "", p.preco);

                codigoStr.append(p.codigo).append("|");
            }

            Basket.ensureInstance().clearBasket();

            // Update the count in other tab
            Intent intent = new Intent("produtoItemView");
            // Codes are joined with a trailing bar, so items 12 and 34 give "12|34|", and an empty
            // basket gives an empty string.
            intent.putExtra("produtosCodigo", codigoStr.toString());

            LocalBroadcastManager.getInstance(AppHelper.appContext).sendBroadcast(intent);

        }

    	dialog.show();
    }  
}
