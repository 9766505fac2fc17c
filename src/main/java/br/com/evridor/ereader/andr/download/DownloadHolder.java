/*
 * Pairs a book with the view that shows it.
 */
package br.com.evridor.ereader.andr.download;

import android.view.View;

import br.com.evridor.ereader.andr.entity.LivroCliente;

public class DownloadHolder {
	public LivroCliente book;
	public View view;
}
