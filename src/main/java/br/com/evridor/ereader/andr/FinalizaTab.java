/*
 * Runs checkout in a WebView with JavaScript on and the app cache off. It loads a cart URL built
 * from the Basket items while a wait dialog is shown. That dialog is handed to
 * CheckoutWebViewClient.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

public class FinalizaTab extends Activity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.finaliza_tab);

		final ProgressDialog dialog = ProgressDialog.show(this, null, "Aguarde...");

		final WebView wb = (WebView) this.findViewById(R.id.wv);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setAppCacheEnabled(false);

		wb.setWebViewClient(new CheckoutWebViewClient(this,dialog));

		String url = "https://www.bookstore.example/cesta/cesta.dll/inclui?ESVAZIAR=1&MOBILE=1&HD_TIPO=lista";

		// Appends one "&code=count" pair per Basket item. For example, an item with codigo 123 and
		// count 2 adds "&123=2". An empty basket loads the base URL unchanged.
		for (int n = 0; n < Basket.ensureInstance().items.size(); n++) {
			final VOProduto p = (VOProduto) Basket.ensureInstance().items.get(n);
			url += "&" + p.codigo + "=" + p.count;
		}

		wb.loadUrl(url);
	}

}
