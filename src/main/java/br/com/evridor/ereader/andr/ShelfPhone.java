/*
 * Phone variant of the shelf screen: locked to portrait, it loads the logged-in user's archived
 * and library book groups from the database, builds the library, archive and store fragments, and
 * sizes their rows as panels open. Layout is recomputed by a ShelfPhoneLayoutListener installed on
 * the container's tree observer on create and on every configuration change. The panel methods set
 * fixedRows from the inherited currentOpenedShelf before delegating to Shelf. A preference flag
 * keeps the tutorial to the first launch.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;

public class ShelfPhone extends Shelf {

	ImageView logoView;
	private ViewTreeObserver.OnGlobalLayoutListener phoneLayoutListener;
	int pendingShelf = 0;
	int reservedCounter = 0;
	
	/**
	 * After a configuration change the layout listener is reinstalled and each shelf fragment that
	 * exists re-registers its own layout listener; the null checks cover a change before
	 * addShelfFragments has run.
	 */
	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		repositionLayout();
		if (biblioteca!=null)
			biblioteca.addLayoutListener();
		if (arquivados!=null)
			arquivados.addLayoutListener();
	}

	/**
	 * Each fragment is created only while its field is null, so repeated calls keep the existing
	 * instances; all replacements go into one transaction committed at the end, while the cart
	 * button listener is reattached on every call.
	 */
	public void addShelfFragments() {
		android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		
		// biblioteca
		if (biblioteca == null) {
			biblioteca = new ShelfFragment2();
			biblioteca.fixedRows=1;
			biblioteca.shelfItems = Configuration.livrosLibrary;
			biblioteca.listener = this;
			biblioteca.groupContext = "LIBRARY";
			fragmentTransaction.replace(R.id.biblioteca, biblioteca,
					"Biblioteca");
		}

		// arquivados
		if (arquivados == null) {
			arquivados = new ShelfFragment2();
			arquivados.shelfItems = Configuration.livrosArchived;
			arquivados.listener = this;
			// The archive shelf starts marked as loaded and offline, and shows titles.
			arquivados.isLoaded = true;
			arquivados.isOffline = true;
			arquivados.showTitles = true;
			arquivados.fixedRows=1;
			arquivados.groupContext = "ARCHIVE";
			
			fragmentTransaction.replace(R.id.arquivados, arquivados,
					"Arquivados");
		}

		// loja: the store fills the showcase panel (clickedRodaVitrine opens it over the shelf)
		if (lojaFragment == null) {
			StoreShelfFragment loja = new StoreShelfFragment();
			loja.setShelf(this);
			lojaFragment = loja;
			fragmentTransaction.replace(R.id.vitrineLayout, lojaFragment, "Loja");
		}

		ImageView bt_carrinho = (ImageView) findViewById(R.id.bt_carrinho_black);
		bt_carrinho.setOnClickListener(new ShelfPhoneVitrineListener(this));

		fragmentTransaction.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.shelf);

		ImageButton config = (ImageButton) findViewById(R.id.config);
		config.setOnClickListener(new ShelfPhoneSettingsListener(this));

		
		// archived
		Configuration.livrosArchived = (ArrayList) DatabaseHelper.getInstance().bookDao
				.getVisibleGroups(DatabaseHelper
						.getInstance().shelfDao.getLoggedUser());
		
		// Archived groups are the user's visible groups and library groups are those with books,
		// for the user shelfDao reports as logged in; addShelfFragments hands these static lists
		// to new fragments, so they must be loaded before it runs.
		Configuration.livrosLibrary = (ArrayList) DatabaseHelper.getInstance().bookDao
				.getGroupsWithBooks(DatabaseHelper
						.getInstance().shelfDao.getLoggedUser());
		
		repositionLayout();
		
		ImageView recarregar = (ImageView) findViewById(R.id.reload);
		recarregar.setOnClickListener(new ShelfPhoneReloadListener(this));
		findViewById(R.id.cupom).setOnClickListener(new ShelfCouponListener(this));

		// Show the tutorial only the first time
		SharedPreferences settings2 = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
		int tutorialShown  = settings2.getInt("TUTORIAL_V1", 0);
		if (tutorialShown  == 0) {
			// The flag is committed before addTutorial runs, so the tutorial won't show again even
			// if this launch ends early.
			SharedPreferences.Editor editUser2 = settings2.edit();
			editUser2 = settings2.edit();
			editUser2.putInt("TUTORIAL_V1", 1);
			editUser2.commit();
			
			addTutorial();
			
		}
	}
	
	@Override
	public void repositionLayout() {
		LinearLayout background = (LinearLayout) findViewById(R.id.container);
		final RelativeLayout bibliotecaRelative = (RelativeLayout) findViewById(R.id.bibliotecaLayout);
		ViewTreeObserver vto = background.getViewTreeObserver(); 
		if (vto.isAlive()) {
		if (phoneLayoutListener != null)
			vto.removeGlobalOnLayoutListener(phoneLayoutListener);
		phoneLayoutListener = new ShelfPhoneLayoutListener(this,
				background, bibliotecaRelative);
		vto.addOnGlobalLayoutListener(phoneLayoutListener);
		}
	}

	
	
	/**
	 * Places the wheel for the new layout size with Shelf's repositionLayout; the override above
	 * only installs the layout listener that calls this.
	 */
	public void repositionShelves() {
		super.repositionLayout();
	}

	@Override
	public void clickedVitrine() {
		super.clickedVitrine();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void gotoHome() {
		// 3 calls clickedRodaVitrine, 2 clickedArquivados(false) and 1 clickedRodaBiblioteca,
		// while 0 calls none; each check reads currentOpenedShelf afresh, so a value changed by
		// one call is seen by the checks after it.
		if (currentOpenedShelf == 3)
			clickedRodaVitrine();
		if (currentOpenedShelf == 2)
			clickedArquivados(false);
		if (currentOpenedShelf == 1)
			clickedRodaBiblioteca();
	
	}

	@Override
	public void clickedRodaBiblioteca() {
		// Sets the library's row count before Shelf toggles it: from 0, 2 rows on screens over 3
		// inches (e.g. 4.7) and 1 otherwise; from 1, back to 1; from 2 or any other value,
		// unchanged.
		switch (currentOpenedShelf) {
		case 0:
			if (Configuration.screenInches>3)
			{
				biblioteca.fixedRows=2;
			}
			else
				biblioteca.fixedRows=1;
			break;
		case 1:
			biblioteca.fixedRows=1;
		break;
		case 2:;
		}

		super.clickedRodaBiblioteca();
	}

	@Override
	public void clickedArquivados(boolean showArquivados2) {
		// Same rule for the archive: from 0, 2 rows above 3 inches and 1 otherwise; from 1,
		// unchanged; from 2, back to 1 row.
		switch (currentOpenedShelf) {
		case 0:
			if (Configuration.screenInches>3)
				arquivados.fixedRows=2;
			else
				arquivados.fixedRows=1;
			break;
		case 1:
			break;
		case 2:
			arquivados.fixedRows=1;
			break;
		}

		super.clickedArquivados(showArquivados2);
	
	}


	@Override
	public void updateLibraryScreen() {
		// Reloads both the library and the archive shelves on a library update.
		reloadBiblioteca();
		reloadArquivados();
	}

	@Override
	public void deleteFOptionsFragment() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void addLivroDetailsFragment(String bookId) {
		
	}

}
