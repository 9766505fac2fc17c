package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Terms of use: the store's terms page (parameter online_url + /livros-digitais/termos-de-uso.htm)
 * and a close button.
 */
public class Termos extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.termos);
		String site = getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE).getString("online_url", "http://www.bookstore.example");
		((WebView) findViewById(R.id.termosWebView)).loadUrl(site + "/livros-digitais/termos-de-uso.htm");
		findViewById(R.id.termosClose).setOnClickListener(new TermosCloseListener(this));
	}
}
