package br.com.evridor.ereader.andr.srv;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.ereader.sync.AnnotationSyncBean;
import br.com.evridor.ereader.sync.BookSyncData;
import br.com.evridor.ereader.sync.ChangeLog;
import br.com.evridor.ereader.sync.ChangeType;
import br.com.evridor.ereader.sync.SyncChange;
import br.com.evridor.ereader.sync.SyncService;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Remote side of the SyncManager: sends the reading state of each book in the log (by cd) with
 * ComplementoServiceRest, then asks rest/biblioteca/synchronize for the books changed since the
 * last answer. Each one comes back as an UPDATE of its cd carrying the book's xmlInfo.
 */
public class BibliotecaSyncService implements SyncService {

	private java.util.Date lastSync;

	@Override
	public ArrayList<SyncChange> fetchChanges(ChangeLog params) {
		ArrayList<SyncChange> changes = new ArrayList<SyncChange>();
		User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		try {
			for (SyncChange change : params.getChanges()) {
				LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookByCd(user, change.getPayload().getId());
				book.setAnnotations(DatabaseHelper.getInstance().accountDao.listForBook(book));
				ComplementoServiceRest.sendComplemento(book);
			}
			for (BookSyncData data : BibliotecaSincRequestServiceRest.getBibliotecaCompl(params.getOwnerId(), lastSync)) {
				changes.add(new SyncChange(new Date(data.getLastModifiedDate().getTime()), ChangeType.UPDATE,
						new AnnotationSyncBean(data.getBookId()).setText(data.getXmlInfo())));
				lastSync = data.getSyncDate();
			}
		} catch (Exception e) {
			// the log is kept for the next run
			throw new RuntimeException(e);
		}
		return changes;
	}

	@Override
	public boolean isConnected() {
		return InternetChecker.getInstance().status(Configuration.getContext());
	}
}
