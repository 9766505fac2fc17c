/*
 * Operations the shelf views call on their host. ShelfFragment2 passes one instance to every group
 * tile and book cover it builds, and group tiles use it to open a group.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;

public interface ShelfCallbacks {

	public void clickedCover(LivroCliente book);

	public void setSelectedSubtab(int i);

	public int getSelectedSubtab();

	public void addLivroDetailsFragment(String id);

	public void deleteLivroDetailsFragment();

	public void updateLibraryScreen();

	public void deleteFOptionsFragment();

	public void clickedRodaBiblioteca();

	public void openGrupo(String cd, String nome);

}
