/*
 * Serves as the base activity for group screens and answers the shelf fragment's ShelfCallbacks. A
 * cover click goes to ShelfTools.openBookOrDownload, and a group open goes to
 * ShelfTools.openShelf; subclasses may override openGrupo. onCreate sets the shared layout, sends
 * a group-access analytics event, registers this activity with AppHelper and wires the back
 * button. The subclasses fill subgroupFragment in their own setupSubgroups.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.loja.util.AppHelper;

public class GrupoOpen extends FragmentActivity implements ShelfCallbacks {

	/**
	 * Set only by the subclasses' setupSubgroups, so it is null until one of them runs.
	 */
	ShelfFragment2 subgroupFragment;

	public void addLivroDetailsFragment(final String syntheticId) {
	}

	@Override
	public void clickedCover(final LivroCliente livro) {
		ShelfTools.openBookOrDownload(this, livro);
	}

	@Override
	public void clickedRodaBiblioteca() {
	}

	@Override
	public void deleteFOptionsFragment() {
	}

	@Override
	public void deleteLivroDetailsFragment() {
	}

	public int getSelectedSubtab() {
		return 0;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.grupo_open_shelf);

		final Bundle extras = getIntent().getExtras();

		final GoogleAnalytics ga = new GoogleAnalytics(this);
		ga.send("GROUP",
				"ACCESS", "0");

		final RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.top);
		// Registers this activity as AppHelper's context, so later AppHelper calls use the screen
		// that was created most recently.
		AppHelper.setAppContext(this);

		final ImageView backButton = (ImageView) this.findViewById(R.id.backButton);
		backButton.setOnClickListener(new GrupoOpenCloseListener(this));
	}

	@Override
	public void openGrupo(final String cd, final String bookIdDownload) {
		ShelfTools.openShelf(this, cd, bookIdDownload);
	}

	public void setSelectedSubtab(final int selectedTab) {
	}

	public void updateLibraryScreen() {
	}
}
