/*
 * Shows the online store in a WebView with JavaScript enabled, scaled from the screen width, and
 * routes its navigation through StoreWebViewClient; the lifecycle hooks only report app activation
 * and analytics sessions.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import br.com.evridor.ereader.andr.helper.Configuration;

import com.analytics.events.Analytics;
import com.facebook.AppEventsLogger;

public class Loja extends Activity {

	/**
	 * Returns the screen width over 1024 pixels as a truncated percentage. A 720-pixel-wide screen
	 * gives 720 / 1024.0 = 0.703125, times 100 is 70.3, so 70; a 1280-pixel screen gives 125.
	 */
	private int computeInitialScale() {
		WebView webview = (WebView) findViewById(R.id.lojaWebview);
		final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		int size = windowManager.getDefaultDisplay().getWidth();
		Double val = new Double(size/1024.0)*100d;  
		return val.intValue();  
		}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.loja);
	    WebView webview = (WebView) findViewById(R.id.lojaWebview);
	    webview.getSettings().setJavaScriptEnabled(true);
	    webview.setPadding(0, 0, 0, 0);
	    webview.setInitialScale(computeInitialScale());
	    webview.setWebViewClient(new StoreWebViewClient(this));
	    webview.loadUrl("https://www.bookstore.example/livro-digital/");
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    AppEventsLogger.activateApp(getBaseContext(), getResources().getString(R.string.app_id));

	}

    @Override
    public void onStart() {
    	super.onStart();
        Configuration.startFlurry(this);

    }
	
    @Override
	public void onStop() {
		super.onStop();
        Analytics.endSession(this);

	}

 }
