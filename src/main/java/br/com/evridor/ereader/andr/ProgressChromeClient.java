/*
 * Shows the help screen's progress bar while a page loads and hides it at 100 percent.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	
	final Ajuda activity;
	
	ProgressChromeClient(Ajuda activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress){
		// The bar is made visible on each update, so it appears again whenever a new load reports
		// progress.
		activity.progressBar.setVisibility(View.VISIBLE);
		if(progress == 100){
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
