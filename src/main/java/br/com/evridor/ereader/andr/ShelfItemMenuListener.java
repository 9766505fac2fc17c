/*
 * Runs the item picked in the long-press cover menu, with the index following the order of the
 * labels in CoverLongClickListener. Item 0 removes: it deletes the downloaded file or takes the
 * book off the shelf, updates the database for the logged user, then refreshes the library. Items
 * 1 and 2 need external storage and call the cover view's exportToExternal. Item 2 then deletes
 * the book file found by ShelfTools.getBookPath.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.io.IOException;

class ShelfItemMenuListener implements DialogInterface.OnClickListener {
	final CoverLongClickListener longClickListener;
	
	ShelfItemMenuListener(CoverLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int position) {
		switch (position) {
			case 0: // removes
			try {
				System.currentTimeMillis();
				
				// Books whose id starts with neither LOCAL- nor SAMPLE- and whose type sigla is
				// not SAM keep their database entry and only lose the file, with downloaded set to
				// 0.
				if (!longClickListener.book.getId().startsWith("LOCAL-") && !longClickListener.book.getId().startsWith("SAMPLE-") && !longClickListener.book.getTipoLivroSigla().equals("SAM")) {
					// When getLocalFilePath is null, no file is deleted, but the record is still
					// marked as not downloaded.
					if (longClickListener.coverView.getLocalFilePath() != null) {
						File removedFile = new File(longClickListener.coverView.getLocalFilePath());
						removedFile.delete();
					}
					
					Toast.makeText(longClickListener.context, "Arquivo removido", Toast.LENGTH_SHORT).show();
					DatabaseHelper.getInstance().bookDao.updateBookDownloaded(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), longClickListener.book, 0);
				} else {
					// SAM books with a nonempty getCdPromocao stay in the database with shelf set
					// to 3; every other book on this path is deleted from the database.
					if (longClickListener.book.getTipoLivroSigla().equals("SAM") && longClickListener.book.getCdPromocao() != null && longClickListener.book.getCdPromocao().length() > 0) {
						Toast.makeText(longClickListener.context, "Livro retirado da estante", Toast.LENGTH_SHORT).show();
						longClickListener.book.setShelf(3);
						DatabaseHelper.getInstance().bookDao.updateShelf(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), longClickListener.book);
					} else {
						Toast.makeText(longClickListener.context, "Livro retirado da estante", Toast.LENGTH_SHORT).show();
						DatabaseHelper.getInstance().bookDao.deleteBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), longClickListener.book);
					}
				}

				// Runs after whichever of the three removal paths was taken, so the library shows
				// the change.
				Configuration.refreshLibrary();
			} catch (Exception e) {}
				break;
			case 1: // copy
				// Without external storage, copy and move stop at an alert and touch no file.
				if (!Configuration.isSdPresent()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(longClickListener.context);
					builder.setMessage("Memoria externa não encontrada");
					builder.setTitle("SD");

					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);

					AlertDialog alert = builder.create();
					alert.show();
				} else {
					try {
						longClickListener.coverView.exportToExternal();
						Toast.makeText(longClickListener.context, "Arquivo copiado", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(longClickListener.context, "Ocorreu um problema ao copiar o arquivo.", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 2: // move
				// The source path is resolved before the SD check but is used only after a
				// successful export.
				File baseFile = new File(ShelfTools.getBookPath(longClickListener.book));
				
				if (!Configuration.isSdPresent()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(longClickListener.context);
					builder.setMessage("Memoria externa não encontrada");
					builder.setTitle("SD");

					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);

					AlertDialog alert = builder.create();
					alert.show();
				} else {
					try {
						longClickListener.coverView.exportToExternal();
						
						// The original is deleted only after exportToExternal returns normally, so
						// an IOException leaves it in place.
						baseFile.delete();
						
						Toast.makeText(longClickListener.context, "Arquivo copiado", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(longClickListener.context, "Ocorreu um problema ao copiar o arquivo.", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}
	}
	
}
