/*
 * Handles a tap on a shelf cover. While the book is downloading, it asks whether to cancel and
 * wires CancelDownloadListener and KeepDownloadListener to the answers. Otherwise it hands a book
 * to the cover view's listener through clickedCover. VITRINE books need an internet connection and
 * are passed as they are; any other book is first reloaded from the database for the logged user.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class CoverClickListener implements View.OnClickListener {
	final BookCoverView4 coverView;
	final LivroCliente book;
	final Context context;

	CoverClickListener(BookCoverView4 coverView, LivroCliente book, Context context) {
		this.coverView = coverView;
		this.book = book;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The download check comes first, so tapping a downloading book never opens it, whatever
		// its id.
		if (Configuration.isDownloading(book)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("Deseja cancelar o download?");

			builder.setPositiveButton("Sim", new CancelDownloadListener(this));
			builder.setNegativeButton("Não", new KeepDownloadListener(this));
			builder.setCancelable(true);

			AlertDialog alert = builder.create();
			alert.show();
		} else {
			if ( book.getId().startsWith("VITRINE") ) {
				// Without a connection, only an OK alert is shown and clickedCover is not called.
				if (!InternetChecker.getInstance().status(context)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("Você precisa de uma conexão com a internet");
					builder.setTitle("Internet");

					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);

					AlertDialog alert = builder.create();
					alert.show();
				
				} else {
					coverView.listener.clickedCover(book);	
				}
			} else {
				// The stored record, not the object bound to the cover, is what clickedCover
				// receives, so it reflects the database state for UserDao.loggedUser.
				LivroCliente ShelfBook2 = DatabaseHelper.getInstance().bookDao.getBookById(UserDao.loggedUser, book.getId());
				Log.d("SHELF ITEM", "Livro original: "+book);
				Log.d("SHELF ITEM", "Livro encontrado: "+ShelfBook2);
				coverView.listener.clickedCover(ShelfBook2);
			}
		}
	}
	
}
