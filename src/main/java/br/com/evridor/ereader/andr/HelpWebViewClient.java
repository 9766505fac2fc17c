/*
 * Keeps link navigation inside the WebView by loading each requested URL into the same view.
 */
package br.com.evridor.ereader.andr;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {	
	final Ajuda help;
	
	HelpWebViewClient(Ajuda helpMenu){	
		help = helpMenu;
	}
	
@Override
     public boolean shouldOverrideUrlLoading(WebView view, String url){
         view.loadUrl(url);
         return false;
   }
}
