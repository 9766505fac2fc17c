/*
 * Implements the first level of the tablet catalogue. onCreate starts with an empty books list,
 * attaches a search key listener and starts HomeXmlLoadThread. setupSubgroups shows books in a
 * ShelfFragment2 with no padding or spacing. Opening a tile goes to level 2 instead of a shelf.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.ArrayList;

public class GrupoOpenTabletLevel1 extends GrupoOpen {

	public void setupSubgroups() {
		subgroupFragment = new ShelfFragment2();
		subgroupFragment.fixedRows = 0;
		subgroupFragment.shelfItems = books;
		subgroupFragment.listener = this;

		subgroupFragment.leftPadding = 0;
		subgroupFragment.spacing = 0;

		final FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
		mFragTransaction.replace(R.id.fragment, subgroupFragment, "SubGrupos");
		mFragTransaction.commit();

	}

	ArrayList books;

	/**
	 * A category tile opens its product list (level 2); its code is the category's url.
	 */
	@Override
	public void openGrupo(final String cd, final String nome) {
		// The second argument is ignored; only the category code is passed on.
		ShelfTools.openTabletLevel2(this, cd);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before the load thread starts, so setupSubgroups never hands the fragment a null
		// list.
		books = new ArrayList();

		final EditText searchBarText = (EditText) findViewById(R.id.searchBarText);
		searchBarText.setOnKeyListener(new LevelOneSearchKeyListener(this, searchBarText));

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		new HomeXmlLoadThread(this).start();
	}
}
