package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;

/**
 * Tablet shelf: the phone shelf's layout and two ShelfFragment2 panes (library and archived), in
 * any orientation. The panes are laid out again whenever the container size changes.
 */
public class ShelfTab extends Shelf {

	// Last container width and height seen by ShelfTabLayoutListener.
	int columnsCache = 0;
	int rowsCache = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shelf);

		ImageButton config = (ImageButton) findViewById(R.id.config);
		config.setOnClickListener(new ShelfTabSettingsListener(this));
		ImageView recarregar = (ImageView) findViewById(R.id.reload);
		recarregar.setOnClickListener(new ShelfTabReloadListener(this));
		ImageView carrinho = (ImageView) findViewById(R.id.bt_carrinho_black);
		carrinho.setOnClickListener(new ShelfTabVitrineListener(this));
		findViewById(R.id.cupom).setOnClickListener(new ShelfCouponListener(this));
		ImageView opcoes = (ImageView) findViewById(R.id.options);
		opcoes.setVisibility(View.VISIBLE);
		opcoes.setOnClickListener(new ShelfTabOptionsListener(this));

		Configuration.livrosArchived = (ArrayList) DatabaseHelper.getInstance().bookDao
				.getVisibleGroups(DatabaseHelper.getInstance().shelfDao.getLoggedUser());
		Configuration.livrosLibrary = (ArrayList) DatabaseHelper.getInstance().bookDao
				.getGroupsWithBooks(DatabaseHelper.getInstance().shelfDao.getLoggedUser());

		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		ViewTreeObserver vto = container.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new ShelfTabLayoutListener(this, container));
		}

		// The tutorial is shown once, as on the phone.
		SharedPreferences settings = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
		if (settings.getInt("TUTORIAL_V1", 0) == 0) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("TUTORIAL_V1", 1);
			editor.commit();
			addTutorial();
		}
	}

	/**
	 * Gives the library pane one share of the height in landscape and two in portrait, from the
	 * cached container size.
	 */
	public void updateColumns() {
		RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);
		if (columnsCache > rowsCache)
			bibliotecaLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		else
			bibliotecaLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2));
	}

	/**
	 * Adds the library and archived panes the first time, then places the wheel for the new size.
	 */
	public void setupTabs() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (biblioteca == null) {
			biblioteca = new ShelfFragment2();
			biblioteca.fixedRows = 1;
			biblioteca.shelfItems = Configuration.livrosLibrary;
			biblioteca.listener = this;
			biblioteca.groupContext = "LIBRARY";
			fragmentTransaction.replace(R.id.biblioteca, biblioteca, "Biblioteca");
		}
		if (arquivados == null) {
			arquivados = new ShelfFragment2();
			arquivados.shelfItems = Configuration.livrosArchived;
			arquivados.listener = this;
			arquivados.isLoaded = true;
			arquivados.isOffline = true;
			arquivados.showTitles = true;
			arquivados.fixedRows = 1;
			arquivados.groupContext = "ARCHIVE";
			fragmentTransaction.replace(R.id.arquivados, arquivados, "Arquivados");
		}
		// loja: the tablet store shelf fills the showcase panel
		if (lojaFragment == null) {
			TabletStoreShelfFragment loja = new TabletStoreShelfFragment();
			loja.setShelf(this);
			lojaFragment = loja;
			fragmentTransaction.replace(R.id.vitrineLayout, lojaFragment, "Loja");
		}
		fragmentTransaction.commit();
		repositionLayout();
	}

	/**
	 * The tablet's store button opens the store catalogue (categories, then their books).
	 */
	@Override
	public void clickedVitrine() {
		startActivity(new android.content.Intent(this, GrupoOpenTabletLevel1.class));
	}

	@Override
	public void gotoHome() {
		if (currentOpenedShelf == SHELF_VITRINE)
			clickedRodaVitrine();
		if (currentOpenedShelf == SHELF_ARQUIVADOS)
			clickedArquivados(false);
		if (currentOpenedShelf == SHELF_BIBLIOTECA)
			clickedRodaBiblioteca();
	}

	@Override
	public void updateLibraryScreen() {
		reloadBiblioteca();
		reloadArquivados();
	}

	ShelfOptionsFragment optionsFragment;

	/**
	 * Shows the options (change user, update library, import, help) over the shelf, or removes
	 * them when they are shown.
	 */
	public void addFOptionsFragment() {
		if (optionsFragment != null) {
			deleteFOptionsFragment();
			return;
		}
		optionsFragment = new ShelfOptionsFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.content, optionsFragment, "FOptions");
		ft.commit();
	}

	@Override
	public void deleteFOptionsFragment() {
		if (optionsFragment != null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(optionsFragment);
			ft.commit();
			optionsFragment = null;
		}
	}

	/**
	 * Shows the book's details over the shelf, replacing any details already shown.
	 */
	@Override
	public void addLivroDetailsFragment(String bookId) {
		deleteLivroDetailsFragment();
		livroDetails = new BookDetailsFragment();
		livroDetails.bookId = bookId;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.content, livroDetails, "LivroDetails");
		ft.commit();
	}
}
