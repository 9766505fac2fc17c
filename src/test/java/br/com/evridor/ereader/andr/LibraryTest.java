package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.BibliotecaSincRequestServiceRest;
import br.com.evridor.ereader.andr.srv.LoginServiceRest;
import br.com.evridor.ereader.sync.BookSyncData;
import br.com.evridor.ereader.sync.ChangeLog;
import br.com.evridor.gui.Utils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.StubServer;

/**
 * Library jobs from the phone shelf, against the stub server, with a user the app
 * saved as activated through its own DAO calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	static final String CONTOS_GROUP = "5b1f0c2e-1a2b-4c3d-8e9f-000000000101";
	static final String CONTOS = "7a000001-0000-4000-8000-000000000001";
	static final String GUIA = "7a000001-0000-4000-8000-000000000002";

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	User user;

	@Before
	public void login() throws Exception {
		Configuration.isPageOpen = false; // a new process: no reader left open by an earlier test
		user = saveUser("leitor@mail.example", "segredo1");
	}

	/** The user the app saves after its login and activation, through its own DAO calls. */
	static User saveUser(String email, String senha) throws Exception {
		UserDao dao = DatabaseHelper.getInstance().shelfDao;
		User u = LoginServiceRest.login(email, senha);
		u.setPassword(senha);
		dao.insertUser(u);
		dao.setActivated2(u.getUsername(), 1);
		dao.setVendorActivated(u.getUsername(), 1);
		dao.setLoggedUser(u);
		Configuration.getContext().getSharedPreferences(u.getUsername(), Context.MODE_PRIVATE).edit()
				.putString("userID", u.getAdobeID()).putBoolean("userReactivated", true).commit();
		return dao.getLoggedUser();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/** The phone shelf, reached from the launcher through Splash, once its cloud pane shows the library. */
	static ShelfPhone shelf() throws Exception {
		final ShelfPhone a = AccountTest.shelf();
		waitFor(() -> a.arquivados.itemViews != null && a.arquivados.itemViews.size() > 1);
		return a;
	}

	static <T extends View> T find(List views, Class<T> type, String title) {
		for (Object v : views) {
			// a group tile shows its cover only; the shelf's one group is the user's "Contos"
			if (type.isInstance(v) && (v instanceof GroupTileView || ((BookDownloadView) v).book.getNomeExtenso().equals(title))) {
				return type.cast(v);
			}
		}
		return null;
	}

	// The server's library adds, updates and removes groups and books
	@Test
	public void syncFollowsServerLibrary() throws Exception {
		DatabaseHelper.getInstance().bookDao.insertGroup(CONTOS_GROUP, "Nome antigo", "", user.getUsername());
		LivroCliente stale = new LivroCliente();
		stale.setId("7a000001-0000-4000-8000-0000000000ff");
		stale.setCd(stale.getId());
		stale.setNomeExtenso("Livro devolvido");
		stale.setFormato("EPUB");
		stale.setTipoDRM("SEM");
		stale.setAcervoCd("");
		stale.setCurrentBookmark("");
		stale.setFilename("");
		stale.setSinopse("");
		DatabaseHelper.getInstance().bookDao.insertBook(user, stale, 1L, "");

		ShelfPhone a = shelf();
		// the shelf first shows the database's rows, then the sync's
		waitFor(() -> find(a.arquivados.itemViews, BookCoverView4.class, "Guia do Jardim") != null);

		assertNull(DatabaseHelper.getInstance().bookDao.getBookById(user, stale.getId()));
		assertEquals("Contos", DatabaseHelper.getInstance().bookDao.getGroup(CONTOS_GROUP, user.getUsername()).getName());
		assertNotNull(find(a.arquivados.itemViews, GroupTileView.class, "Contos"));
		assertNotNull(find(a.arquivados.itemViews, BookCoverView4.class, "Guia do Jardim"));
		assertNull(find(a.arquivados.itemViews, BookCoverView4.class, "Livro devolvido"));
		// a second sync keeps each book under its id
		a.findViewById(R.id.reload).performClick();
		waitFor(() -> a.progressDialog == null);
		assertNotNull(DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA));
	}

	// Sync error path: server down, the shelf keeps what the database holds
	@Test
	public void syncWithServerDownKeepsShelf() throws Exception {
		final ShelfPhone a = shelf();
		int books = DatabaseHelper.getInstance().bookDao.getBooks(user).size();
		StubServer.stop();
		try {
			a.findViewById(R.id.reload).performClick();
			waitFor(() -> a.progressDialog == null);
		} finally {
			StubServer.start();
		}
		assertTrue(books >= 2);
		assertEquals(books, DatabaseHelper.getInstance().bookDao.getBooks(user).size());
	}

	// A group tile opens the group's shelf with its books
	@Test
	public void groupOpensItsBooks() throws Exception {
		ShelfPhone a = shelf();
		find(a.arquivados.itemViews, GroupTileView.class, "Contos").folderView.performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(GrupoOpenShelf.class.getName(), open.getComponent().getClassName());
		assertEquals(CONTOS_GROUP, open.getStringExtra("cd"));
		assertEquals("ARCHIVE", open.getStringExtra("type"));

		final GrupoOpenShelf g = Robolectric.buildActivity(GrupoOpenShelf.class, open).setup().get();
		waitFor(() -> g.subgroupFragment != null && g.subgroupFragment.itemViews != null && g.subgroupFragment.itemViews.size() > 1);
		assertNotNull(find(g.subgroupFragment.itemViews, BookCoverView4.class, "Contos da Serra"));
	}

	// Tapping a book on the device opens the reader
	@Test
	public void tapDownloadedCoverOpensReader() throws Exception {
		ShelfPhone a = shelf();
		download(a);
		BookCoverView4 cover = find(a.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim");
		cover.coverView.performClick();
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(PaginaPhoneNormal.class.getName(), read.getComponent().getClassName());
		assertTrue(new File(read.getStringExtra("path")).isFile());
		assertEquals(1, DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA).getOpenCount());
	}

	// Long press on a downloaded book copies it to SD and removes it; a new download moves to SD
	@Test
	public void longPressMenuCopiesMovesAndRemoves() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShelfPhone a = shelf();
		File internal = download(a);
		File external = new File(Configuration.getExternalPath() + "/Ebook Library/" + internal.getName());

		menu(a, 1);
		assertTrue(external.isFile() && internal.isFile());
		assertEquals(external.getAbsolutePath(), DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA).getFilename());

		menu(a, 0);
		assertFalse(external.exists());
		assertEquals(0, DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA).getDownloaded());

		assertEquals(internal, download(a));
		menu(a, 2);
		assertTrue(external.isFile());
		assertFalse(internal.exists());
		assertEquals(external.getAbsolutePath(), DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA).getFilename());
	}

	/** Taps the book in the cloud pane and lets DownloadService fetch it; returns the file it stored. */
	static File download(ShelfPhone a) throws Exception {
		find(a.arquivados.itemViews, BookCoverView4.class, "Guia do Jardim").coverView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		LibraryDownloadTest.run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		User u = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		return new File(DatabaseHelper.getInstance().bookDao.getBookById(u, GUIA).getFilename());
	}

	static void menu(ShelfPhone a, int item) {
		find(a.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim").coverView.performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// After a purchase the confirmation syncs, offers the download, and a recommendation tap returns its product
	@Test
	public void orderConfirmationOffersDownload() throws Exception {
		user = saveUser("novo@mail.example", "abc12345");
		final ShelfPhone a = AccountTest.shelf();
		waitFor(() -> Configuration.livrosRecomendados != null);
		Intent pay = StoreTest.buy(a, StoreTest.details(a, "hortas", "Hortas em Vasos"), "abc12345");
		CartaoActivity cartao = Robolectric.buildActivity(CartaoActivity.class, pay).setup().get();
		StoreTest.settle(1500);
		AccountTest.type(cartao, R.id.etNumeroCartao, "4111111111111111");
		AccountTest.type(cartao, R.id.etNomeCartao, "RUI TAVARES");
		AccountTest.type(cartao, R.id.etCodigoSeguranca, "123");
		AccountTest.type(cartao, R.id.etMesVencimento, "12");
		AccountTest.type(cartao, R.id.etAnoVencimento, "2030");
		StubServer.setBillingPaid(true);
		try {
			cartao.findViewById(R.id.btOk).performClick();
			StoreTest.settle(2000);
		} finally {
			StubServer.setBillingPaid(false);
		}
		// the payment screen finishes with result 5 (PaymentThread, PurchaseSuccessRunnable), which the system hands the shelf
		assertEquals(5, shadowOf(cartao).getResultCode());
		shadowOf(a).receiveResult(pay, 5, null);
		Intent ok = shadowOf(a).getNextStartedActivity();
		assertEquals(PedidoOk.class.getName(), ok.getComponent().getClassName());
		final PedidoOk p = Robolectric.buildActivity(PedidoOk.class, ok).setup().get();
		waitFor(() -> p.livro != null);
		assertEquals("Hortas em Vasos", p.livro.getNomeExtenso());

		p.findViewById(R.id.buttonDownload).performClick();
		assertTrue(Configuration.isDownloading(p.livro));
		assertEquals(p.livro.getId(), DatabaseHelper.getInstance().groupDao.listAll().get(0).bookId);
		Configuration.endDownload(p.livro.getId());

		ShelfFragment recom = (ShelfFragment) p.getSupportFragmentManager().findFragmentByTag("Recom");
		waitFor(() -> recom.cellViews != null && recom.cellViews.size() > 1);
		BookCoverView first = (BookCoverView) recom.cellViews.get(1);
		first.cover.performClick();
		assertEquals(7, shadowOf(p).getResultCode());
		assertEquals("" + first.livro.getProdutoId(), shadowOf(p).getResultIntent().getStringExtra("pid"));
	}

	// The shelf's coupon control; a wrong coupon is refused, a good one adds its book, which the shelf then syncs
	@Test
	public void couponAddsBookToShelf() throws Exception {
		user = saveUser("novo@mail.example", "abc12345");
		final ShelfPhone a = AccountTest.shelf();
		a.findViewById(R.id.cupom).performClick();
		Intent cupom = shadowOf(a).getNextStartedActivity();
		CupponActivity c = Robolectric.buildActivity(CupponActivity.class, cupom).setup().get();
		android.widget.EditText numero = (android.widget.EditText) c.findViewById(R.id.numero);
		numero.setText("PROMO-0000-0000");
		c.findViewById(R.id.buttonOK).performClick();
		waitFor(() -> dialogs("Este número não corresponde") != null);
		dialogs("Este número não corresponde").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		numero.setText("PROMO-2013-0001");
		c.findViewById(R.id.buttonOK).performClick();
		waitFor(() -> dialogs("Cartão cadastrado com sucesso") != null);
		dialogs("Cartão cadastrado com sucesso").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, shadowOf(c).getResultCode());

		shadowOf(a).receiveResult(cupom, 3, null);
		waitFor(() -> find(a.arquivados.itemViews, BookCoverView4.class, "O Último Trem") != null);
	}

	// The reader's state goes to the server (complemento) and a sync brings it back
	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void readingStateSyncsThroughServer() throws Exception {
		// the server as its data file gives it: no position a reader closed by an earlier test sent
		StubServer.stop();
		StubServer.start();
		final ShelfPhone a = shelf();
		download(a);
		find(a.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim").coverView.performClick();
		PaginaPhoneNormal page = ReaderTest.<PaginaPhoneNormal>reader(shadowOf(a).getNextStartedActivity()).get();
		ReaderTest.tap(page, Configuration.screenWidth - 10, 300);
		ReaderTest.settle(page);
		// on page 2 a long press selects from the first line into the next; the highlight is saved, then tapped and given a note
		long down = SystemClock.uptimeMillis();
		ReaderTest.touch(page.sepiaTheme, down, MotionEvent.ACTION_DOWN, 70, 44);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
		page.sepiaTheme.selectionMenu.findViewById(R.id.buttonMarcar).performClick();
		ReaderTest.settle(page);
		ReaderTest.tap(page, 100, 44);
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) note.findViewById(R.id.textComment)).setText("regar cedo");
		note.findViewById(R.id.buttonGravar).performClick();
		ReaderTest.tap(page, Configuration.screenWidth - 10, 300);
		ReaderTest.settle(page);
		assertEquals(3, ReaderTest.screen(page));
		// closed: the reader sends its state on an AsyncTask; a task queued after it on the same serial executor waits for it
		page.findViewById(R.id.ButtonAnterior).performClick();
		java.util.concurrent.FutureTask<Void> sent = new java.util.concurrent.FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(sent);
		sent.get();
		// the local state is lost (another device), then the user reloads the library
		LivroCliente b = DatabaseHelper.getInstance().bookDao.getBookById(user, GUIA);
		DatabaseHelper.getInstance().eventDao.replaceForBook(b.getId(), new java.util.ArrayList<br.com.evridor.ereader.andr.entity.Highlight>());
		b.setCurrentBookmark("");
		DatabaseHelper.getInstance().bookDao.updateBook(user, b);

		a.findViewById(R.id.reload).performClick();
		waitFor(() -> a.progressDialog == null);
		LivroCliente synced = null;
		for (LivroCliente l : DatabaseHelper.getInstance().bookDao.getBooks(user)) {
			if (l.getCd().equals(GUIA)) synced = l;
		}
		assertEquals(page.currentBookmark, synced.getCurrentBookmark());
		List<br.com.evridor.ereader.andr.entity.Highlight> back = DatabaseHelper.getInstance().eventDao.listForBook(synced);
		assertEquals(1, back.size());
		assertEquals("regar cedo", back.get(0).getText());
	}

	// The reader's close logs its book; the shelf's sync run sends it and brings another device's position back
	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void syncManagerExchangesReadingState() throws Exception {
		final ShelfPhone a = shelf();
		LivroCliente contos = DatabaseHelper.getInstance().bookDao.getBookByCd(user, CONTOS);
		contos.setAnnotations(new java.util.ArrayList<br.com.evridor.ereader.andr.entity.Annotation>());
		contos.setCurrentBookmark("#pdfloc(5,0)");
		br.com.evridor.ereader.andr.srv.ComplementoServiceRest.sendComplemento(contos);

		download(a);
		find(a.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim").coverView.performClick();
		PaginaPhoneNormal page = Robolectric.buildActivity(PaginaPhoneNormal.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ReaderTest.settle(page);
		ReaderTest.tap(page, Configuration.screenWidth - 10, 300);
		ReaderTest.settle(page);
		assertEquals(2, ReaderTest.screen(page));
		page.finish();
		File log = new File(a.getFilesDir(), "sync." + user.getClientID());
		assertEquals(GUIA, ((ChangeLog) Utils.loadObject(log)).getChange(0).getPayload().getId());

		Shelf.syncManager.sync(); // what its 5-minute timer runs
		assertTrue(((ChangeLog) Utils.loadObject(log)).isEmpty());
		assertEquals("#pdfloc(5,0)", DatabaseHelper.getInstance().bookDao.getBookByCd(user, CONTOS).getCurrentBookmark());
		String sent = null;
		for (BookSyncData d : BibliotecaSincRequestServiceRest.getBibliotecaCompl(user.getClientID(), null)) {
			if (d.getBookId().equals(GUIA)) sent = d.getXmlInfo();
		}
		assertTrue(sent, sent.contains("<dp:bookmark>" + page.currentBookmark + "</dp:bookmark>"));
	}

	// The store button opens the store page in the browser
	@Test
	public void storeButtonOpensStorePage() throws Exception {
		ShelfPhone a = shelf();
		a.findViewById(R.id.bt_carrinho_black).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.bookstore.example/livros-digitais-mais-vendidos/", web.getDataString());
	}

	// Review prompt, update prompt and the exit confirmation
	@Test
	public void reviewUpdateAndExitPrompts() throws Exception {
		StubServer.setParametro("exibe_avaliacao", "1");
		StubServer.setParametro("versao_android", "2");
		try {
			RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION", 0).edit().putInt("openCount", 11).commit();
			final ShelfPhone a = shelf();
			waitFor(() -> dialogs("Gostaria de deixar o seu review") != null && dialogs("Existe uma atualização") != null);
			dialogs("Existe uma atualização").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("market://details?id=br.com.evridor.ereader.andr", shadowOf(a).getNextStartedActivity().getDataString());
			dialogs("Gostaria de deixar o seu review").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("market://details?id=br.com.evridor.ereader.andr", shadowOf(a).getNextStartedActivity().getDataString());
			assertTrue(a.getSharedPreferences("APPLICATION", 0).getBoolean("review", false));

			// Cancelar keeps the app open
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			dialogs("Deseja sair do aplicativo?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(a.isFinishing());
			a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog exit = dialogs("Deseja sair do aplicativo?");
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(a.isFinishing());
		} finally {
			StubServer.setParametro("exibe_avaliacao", "0");
			StubServer.setParametro("versao_android", "1");
		}
	}

	static AlertDialog dialogs(String message) {
		for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && d.isShowing()) {
				CharSequence m = shadowOf((AlertDialog) d).getMessage();
				if (m != null && m.toString().startsWith(message)) return (AlertDialog) d;
			}
		}
		return null;
	}
}
