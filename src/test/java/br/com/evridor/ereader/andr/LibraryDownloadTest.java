package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.download.DownloadService;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.PromocaoCardServiceRest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A tap on a cover in the cloud queues the download, DownloadService fetches it from the
 * stand-in; cancel; a DRM book refused by the licence stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDownloadTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
		// the app's files directory, which Android creates for every installed app
		new File("/data/data/br.com.evridor.ereader.andr/files").mkdirs();
	}

	User user;
	ShelfPhone shelf;

	@After
	public void endDownloads() {
		for (LivroCliente b : DatabaseHelper.getInstance().bookDao.getBooks(user)) {
			Configuration.endDownload(b.getId());
		}
		AppStart.stopServices();
	}

	/** Opens the shelf, taps the cover in the cloud pane and returns the service start it asked for. */
	Intent tap(String title) throws Exception {
		shelf = LibraryTest.shelf();
		Application app = RuntimeEnvironment.getApplication();
		while (shadowOf(app).getNextStartedService() != null) {
		}
		cover(title).coverView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		return start;
	}

	BookCoverView4 cover(String title) {
		return LibraryTest.find(shelf.arquivados.itemViews, BookCoverView4.class, title);
	}

	LivroCliente book(String title) {
		for (LivroCliente b : DatabaseHelper.getInstance().bookDao.getBooks(user)) {
			if (b.getNomeExtenso().equals(title)) return b;
		}
		return null;
	}

	static void run(Intent start) throws Exception {
		// the service's worker thread takes the queued row and removes it when done
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		LibraryTest.waitFor(() -> DatabaseHelper.getInstance().groupDao.listAll().isEmpty());
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<String> titles = new ArrayList<String>();
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			titles.add(String.valueOf(shadowOf(n).getContentTitle()));
		}
		return titles;
	}

	// The book comes over HTTP from the stand-in, is stored, shows progress and a notification, then opens
	@Test
	public void downloadStoresBookThenOpens() throws Exception {
		user = LibraryTest.saveUser("leitor@mail.example", "segredo1");
		Intent start = tap("Guia do Jardim");
		assertNotNull(cover("Guia do Jardim").coverView.progressBar);
		assertTrue(Configuration.isDownloading(book("Guia do Jardim")));

		run(start);

		LivroCliente b = book("Guia do Jardim");
		assertEquals(1, b.getDownloaded());
		assertTrue(new File(b.getFilename()).length() == new File("stubs/data/books/guia-do-jardim.pdf").length());
		assertTrue(notifications().contains("Download completo"));

		LibraryTest.find(shelf.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim").coverView.performClick();
		assertEquals(PaginaPhoneNormal.class.getName(), shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
	}

	// A tap on a book being downloaded offers to cancel it, and "Sim" stops it
	@Test
	public void tapWhileDownloadingCancels() throws Exception {
		user = LibraryTest.saveUser("leitor@mail.example", "segredo1");
		Intent start = tap("Guia do Jardim");
		cover("Guia do Jardim").coverView.performClick();
		AlertDialog ask = LibraryTest.dialogs("Deseja cancelar o download?");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		run(start);

		assertEquals(0, book("Guia do Jardim").getDownloaded());
		assertTrue(!notifications().contains("Download completo"));
	}

	// A DRM book goes through the fulfilment token and the licence stand-in, which refuses it
	@Test
	public void drmBookRefusedShowsError() throws Exception {
		user = LibraryTest.saveUser("novo@mail.example", "abc12345");
		PromocaoCardServiceRest.promocaoCard("PROMO-2013-0002", user.getClientID());
		Intent start = tap("Memórias do Rio");
		assertEquals("CNT", book("Memórias do Rio").getTipoLivroSigla());

		run(start);

		assertEquals(0, book("Memórias do Rio").getDownloaded());
		// the refusal reaches the cover as an error dialog; the fulfilment itself returned, so no failure notice
		assertNotNull(LibraryTest.dialogs("Houve um problema no download do arquivo"));
		assertTrue(!notifications().contains("Download completo"));
	}
}
