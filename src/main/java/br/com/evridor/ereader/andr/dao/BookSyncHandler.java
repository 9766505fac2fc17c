package br.com.evridor.ereader.andr.dao;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.srv.SyncAnnotation;
import br.com.evridor.ereader.sync.AnnotationSyncBean;
import br.com.evridor.ereader.sync.RemoteSyncHandler;
import br.com.evridor.ereader.sync.SyncItem;

import java.util.ArrayList;

/**
 * Stores the server's changes of a book's reading state (item id = book cd, text = its position
 * XML) in the logged user's livro row. Books not on this device are skipped.
 */
public class BookSyncHandler implements RemoteSyncHandler {

	@Override
	public void deleteRemote(ArrayList<SyncItem> changes) {
		User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		for (SyncItem item : changes) {
			LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookByCd(user, item.getId());
			if (book != null) {
				book.setCurrentBookmark("");
				DatabaseHelper.getInstance().bookDao.updateBook(user, book);
			}
		}
	}

	@Override
	public void saveRemote(ArrayList<SyncItem> changes) {
		User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		for (SyncItem item : changes) {
			LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookByCd(user, item.getId());
			if (book != null) {
				SyncAnnotation.processPositionXML(((AnnotationSyncBean) item).getText(), book);
				DatabaseHelper.getInstance().bookDao.updateBook(user, book);
			}
		}
	}
}
