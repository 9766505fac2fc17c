/*
 * Shows one group's books in a ShelfFragment2. onCreate reads the "cd" and "type" extras and
 * listens for REFRESH_LIBRARY, which ConnectivityReceiver sends when a network connects. It then
 * starts ShelfLoadThread. setupSubgroups builds the fragment from books, so books must be filled
 * before it runs. The receiver registered in onCreate is unregistered in onDestroy.
 */
package br.com.evridor.ereader.andr;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;

public class GrupoOpenShelf extends GrupoOpen {

	public void setupSubgroups() {
		subgroupFragment = new ShelfFragment2();
        // Tablets get fixedRows 0 and phones get 1, while both use two fixed columns and show
        // titles.
        if(Configuration.isTablet())
            subgroupFragment.fixedRows = 0;
        else
            subgroupFragment.fixedRows = 1;
		// The fragment receives the books list itself, not a copy, so later changes to the list
		// affect the shelf.
		subgroupFragment.shelfItems = books;
        subgroupFragment.listener = this;
        subgroupFragment.leftPadding = 20;
        subgroupFragment.spacing=20;

        subgroupFragment.fixedColumns = 2;
        subgroupFragment.showTitles = true;
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction(); 
        // replace swaps out any fragment already in R.id.fragment, so calling this again rebuilds
        // the shelf instead of stacking a second one.
        mFragTransaction.replace(R.id.fragment, subgroupFragment, "SubGrupos"); 
        mFragTransaction.commit(); 
	}

	ArrayList<LivroCliente> books;
	String groupCode;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		final Bundle extras = getIntent().getExtras();
		groupCode = extras.getString("cd");
		final String type = extras.getString("type");
		final IntentFilter refreshIntentFilter = new IntentFilter();
		refreshIntentFilter.addAction("REFRESH_LIBRARY");
		registerReceiver(refreshReceiver, refreshIntentFilter);
		new ShelfLoadThread(this, type).start();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * Field initialisers run before onCreate, so the receiver exists when it is registered.
	 */
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
}
