/*
 * Implements the second level of the tablet catalogue. It shows the products found at the "url"
 * extra, which UrlFetchThread fetches into books. setupSubgroups places the ShelfFragment2 and
 * wires the cart icon. A search key listener is attached in onCreate.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;

public class GrupoOpenTabletLevel2 extends GrupoOpen {

	public void setupSubgroups() {
		subgroupFragment = new ShelfFragment2();
		subgroupFragment.fixedRows = 0;
		subgroupFragment.shelfItems = books;
		subgroupFragment.listener = this;
		final FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
		mFragTransaction.replace(R.id.fragment, subgroupFragment, "SubGrupos");
		mFragTransaction.commit();
		
		// The cart listener is attached only in setupSubgroups, so the cart icon does nothing
		// until the shelf has been set up.
		final ImageView carrinho = (ImageView) this.findViewById(R.id.carrinho);
        carrinho.setOnClickListener(new CartClickListener(this));        
	}

	ArrayList books;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle extras = getIntent().getExtras();
		final String url = extras.getString("url");
		// Initialised before UrlFetchThread starts, so the fragment always gets a list, empty if
		// nothing has arrived yet.
		books = new ArrayList();
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		final EditText searchBarText = (EditText) findViewById(R.id.searchBarText);
		searchBarText.setOnKeyListener(new  LevelTwoSearchKeyListener(this, searchBarText));

		new UrlFetchThread(this,url).start();
	}
}
