/*
 * Shows the description extra as HTML in a zoomable WebView, wrapped in a minimal page with a
 * UTF-8 content type and font size 3.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import br.com.evridor.ereader.andr.R;

public class ProductDescription extends Activity {
ProductCarousel dataSource;
	@Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String description=getIntent().getExtras().getString("description");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.descriptionLayout);
        
        WebView webView=(WebView)findViewById(R.id.descriptionWebView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadData("<html><head><meta http-equiv='content-type' content='text/html;charset='utf-8' /></head> <body><font size='3'>"+description+"</font></body></html>",  "text/html;charset=UTF-8", "utf-8");
        // setInitialScale takes a percentage, so 1 asks for the lowest zoom; with the wide
        // viewport the page opens zoomed out.
        webView.getSettings().setUseWideViewPort(true);
		webView.setInitialScale(1);
}
}
