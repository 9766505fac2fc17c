/*
 * Checkout screen: loads, in a JavaScript-enabled WebView, a basket URL that first empties the
 * remote basket and then lists every local basket item as code=quantity. FinalizaWebClient
 * receives the progress dialog along with this activity.
 */
package br.com.evridor.loja.smartphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

public class Finaliza extends Activity {
	public Finaliza() {
		super();

	}

	@SuppressLint("SetJavaScriptEnabled") protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.checkoutLayout);

		ProgressDialog dialog = ProgressDialog.show(this, "", "Aguarde...");
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new FinalizaWebClient(this, dialog));
		String url = "https://www.bookstore.example/cesta/cesta.dll/inclui?ESVAZIAR=1&MOBILE=1&HD_TIPO=lista";

		// Appends each basket item's code and quantity to the checkout URL
		for (int i = 0; i < Basket.ensureInstance().items.size(); i++) {
			VOProduto product = ((VOProduto) Basket.ensureInstance().items
					.get(i));
			// For items with codigo 123, count 2 and codigo 456, count 1, the URL gains
			// "&123=2&456=1".
			url += "&" + product.codigo + "=" + product.count;
		}
		Log.i("URL", url + "");
		webView.loadUrl(url);

	}

}
