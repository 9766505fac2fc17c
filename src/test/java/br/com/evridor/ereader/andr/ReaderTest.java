package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.download.DownloadService;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The reader on the sample books, reached as a user reaches them: from the launcher to the
 * shelf, where a tap on the cover in the cloud downloads the book and a tap on it on the device opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

	@BeforeClass
	public static void files() {
		// the app's files directory, which Android creates for every installed app
		new File("/data/data/br.com.evridor.ereader.andr/files").mkdirs();
	}

	User user;
	Shelf shelf;

	@Before
	public void setUp() throws Exception {
		// the server as its data file gives it: the reading position a reader closed by an earlier test sent is not synced in
		StubServer.stop();
		StubServer.start();
		user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/**
	 * With the activated account stored, from the launcher to the shelf; a tap on the book's cover in
	 * the cloud pane downloads it (DownloadService run).
	 */
	void download(String title) throws Exception {
		user = LibraryTest.saveUser("leitor@mail.example", "segredo1");
		shelf = AccountTest.shelf();
		Application app = RuntimeEnvironment.getApplication();
		while (shadowOf(app).getNextStartedService() != null) {
		}
		Activity screen = tapCover(shelf, shelf.arquivados, title);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		LibraryDownloadTest.run(start);
		if (screen != shelf)
			screen.findViewById(R.id.backButton).performClick();
	}

	/** Taps the book's cover in a pane, in its group's shelf when the pane shows the group; returns the screen tapped. */
	static Activity tapCover(Activity screen, ShelfFragment2 pane, String title) throws Exception {
		LibraryTest.waitFor(() -> pane.itemViews != null && pane.itemViews.size() > 1);
		BookCoverView4 cover = LibraryTest.find(pane.itemViews, BookCoverView4.class, title);
		if (cover == null) {
			LibraryTest.find(pane.itemViews, GroupTileView.class, title).folderView.performClick();
			GrupoOpenShelf group = AppStart.next(screen);
			LibraryTest.waitFor(() -> group.subgroupFragment != null);
			return tapCover(group, group.subgroupFragment, title);
		}
		cover.coverView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** A tap on the downloaded book's cover in the shelf's local pane: the reader it starts, or null. */
	Intent tapToRead(String title) throws Exception {
		return shadowOf(tapCover(shelf, shelf.biblioteca, title)).getNextStartedActivity();
	}

	/** The reader built from the intent the app started, settled. */
	@SuppressWarnings("unchecked")
	static <T extends Pagina> ActivityController<T> reader(Intent read) throws Exception {
		ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(read.getComponent().getClassName()), read).setup();
		settle(c.get());
		return c;
	}

	/** An EPUB file another app asks to view: Splash as the system starts it, run until it has opened the reader. */
	static Splash sentByAnotherApp(File f) throws Exception {
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(f), "application/epub+zip");
		view.setClassName(RuntimeEnvironment.getApplication(), Splash.class.getName());
		Splash splash = Robolectric.buildActivity(Splash.class, view).setup().get();
		AppStart.run(3);
		return splash;
	}

	/** The book downloaded from the shelf and opened there. */
	<T extends Pagina> T read(String title) throws Exception {
		download(title);
		return ReaderTest.<T>reader(tapToRead(title)).get();
	}

	static void touch(android.view.View v, long down, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** A tap on the middle page at screen point (x, y). */
	static void tap(Pagina p, float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(p.sepiaTheme, down, MotionEvent.ACTION_DOWN, x, y);
		touch(p.sepiaTheme, down, MotionEvent.ACTION_UP, x, y);
	}

	/** The reader's menu screen, opened with its config button. */
	static AnotacoesMarcacoes menu(Pagina p) {
		p.findViewById(R.id.buttonConfig).performClick();
		return Robolectric.buildActivity(AnotacoesMarcacoes.class, shadowOf(p).getNextStartedActivity()).setup().get();
	}

	/** A list of the menu screen (annotations, marcacoes, highlights), item i chosen. */
	static void chooseFromList(Pagina p, int listId, int i) {
		AnotacoesMarcacoes m = menu(p);
		m.findViewById(listId).performClick();
		ListaItems list = Robolectric.buildActivity(ListaItems.class, shadowOf(m).getNextStartedActivity()).setup().get();
		android.widget.ListView lv = (android.widget.ListView) list.findViewById(R.id.listAnotacoes);
		shadowOf(lv).populateItems();
		shadowOf(lv).performItemClick(i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int screen(Pagina p) {
		return (int) NativeLib.getInstance().getPageLocationFromBookmark(p.currentBookmark);
	}

	/** Runs the UI looper and the page render threads until nothing is pending. */
	static void settle(Pagina p) throws Exception {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
			Thread.sleep(20);
			if (p.pageOffsetY <= 0 && shadowOf(Looper.getMainLooper()).isIdle() && i > 3) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
	}

	@Test
	public void opensEpubOnPhone() throws Exception {
		download("Contos da Serra");
		Intent read = tapToRead("Contos da Serra");
		assertEquals(PaginaPhoneNormal.class.getName(), read.getComponent().getClassName());
		PaginaPhoneNormal page = ReaderTest.<PaginaPhoneNormal>reader(read).get();
		assertEquals("p:0", page.currentBookmark);
		assertTrue(page.totalPages > 1);
		assertNotNull(page.endBookmark);
		assertEquals(3, page.indexList.size());
		assertEquals("Página atual: 1", ((TextView) page.findViewById(R.id.sliderTextMiddle)).getText().toString());
		assertEquals(Configuration.screenWidth, page.sepiaTheme.bitmapWidth);
	}

	@Test
	public void turnsPagesByEdgeTapSwipeFlingAndSlider() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		int w = Configuration.screenWidth;
		tap(page, w - 10, 300);
		settle(page);
		assertEquals(2, screen(page));
		// swipe back: the scroller dragged to the previous slot and let go
		SaraivaHorizontalScroll hSV = (SaraivaHorizontalScroll) page.findViewById(R.id.hSV);
		hSV.scrollTo(0, 0);
		touch(hSV, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 300);
		settle(page);
		assertEquals(1, screen(page));
		// fling to the left on the page
		long down = SystemClock.uptimeMillis();
		touch(page.sepiaTheme, down, MotionEvent.ACTION_DOWN, 250, 300);
		SystemClock.sleep(20);
		touch(page.sepiaTheme, down, MotionEvent.ACTION_MOVE, 150, 300);
		SystemClock.sleep(20);
		touch(page.sepiaTheme, down, MotionEvent.ACTION_UP, 50, 300);
		settle(page);
		assertEquals(2, screen(page));
		// slider to the end
		SeekBar seek = (SeekBar) page.findViewById(R.id.seek);
		SeekBar.OnSeekBarChangeListener l = shadowOf(seek).getOnSeekBarChangeListener();
		l.onProgressChanged(seek, 100, true);
		l.onStopTrackingTouch(seek);
		settle(page);
		assertEquals(3, screen(page));
		assertEquals(100, seek.getProgress());
	}

	@Test
	public void tableOfContentsJumpsToChapter() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		AnotacoesMarcacoes m = menu(page);
		m.findViewById(R.id.indiceView).performClick();
		shadowOf(page).receiveResult(shadowOf(page).peekNextStartedActivityForResult().intent, shadowOf(m).getResultCode(), null);
		AlertDialog index = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Página: 3 - A volta", index.getListView().getAdapter().getItem(2).toString());
		shadowOf(index).clickOnItem(2);
		settle(page);
		assertEquals(3, screen(page));
	}

	@Test
	public void searchJumpsToTheMatch() throws Exception {
		download("Contos da Serra");
		Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(search, 0).toString().contains("PaginaPhoneNormal"));
		ActivityController<PaginaPhoneNormal> c = reader(tapToRead("Contos da Serra"));
		c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "MOINHO"));
		settle(c.get());
		assertEquals(2, screen(c.get()));
		String first = c.get().currentBookmark;
		c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "moinho"));
		settle(c.get());
		assertEquals(2, screen(c.get()));
		// the next match, further on the same screen
		assertTrue(NativeLib.getInstance().contains(first, NativeLib.getInstance().getBeginningBookmark(), c.get().currentBookmark) == 1 && !first.equals(c.get().currentBookmark));
	}

	@Test
	public void bookmarksToggleListAndGoTo() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		LivroCliente book = page.clientBook;
		tap(page, Configuration.screenWidth - 10, 300);
		settle(page);
		page.findViewById(R.id.bookmarkOnPage).performClick();
		page.findViewById(R.id.bookmarkOnPage).performClick();
		page.findViewById(R.id.bookmarkOnPage).performClick();
		assertEquals(1, DatabaseHelper.getInstance().downloadDao.listForBook(book).size());
		page.loadBookmark(NativeLib.getInstance().getBeginningBookmark());
		settle(page);
		assertEquals(1, screen(page));
		chooseFromList(page, R.id.marcacoes, 0);
		settle(page);
		assertEquals(2, screen(page));
	}

	@Test
	public void notesAddListGoToAndDelete() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		LivroCliente book = page.clientBook;
		page.loadBookmark(NativeLib.getInstance().getBookmarkFromPage(2));
		settle(page);
		page.findViewById(R.id.buttonCreateAnnotation).performClick();
		AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) editor.findViewById(R.id.textComment)).setText("sementes no bolso");
		editor.findViewById(R.id.buttonGravar).performClick();
		assertEquals("1", ((TextView) menu(page).findViewById(R.id.annotation_qtde)).getText().toString());
		page.loadBookmark(NativeLib.getInstance().getBeginningBookmark());
		settle(page);
		chooseFromList(page, R.id.annotations, 0);
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("sementes no bolso", ((EditText) note.findViewById(R.id.textComment)).getText().toString());
		note.findViewById(R.id.gotopage).performClick();
		settle(page);
		assertEquals(3, screen(page));
		chooseFromList(page, R.id.annotations, 0);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonRemover).performClick();
		assertEquals(0, DatabaseHelper.getInstance().accountDao.listForBook(book).size());
	}

	@Test
	public void highlightSelectSaveEditRemove() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		LivroCliente book = page.clientBook;
		// long press on the second line of text
		int y = Configuration.epubBorderHeight / 2 + 10 + 38;
		long down = SystemClock.uptimeMillis();
		touch(page.sepiaTheme, down, MotionEvent.ACTION_DOWN, 30, y);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
		assertNotNull(page.sepiaTheme.selectionMenu);
		page.sepiaTheme.selectionMenu.findViewById(R.id.buttonMarcar).performClick();
		settle(page);
		assertEquals(1, DatabaseHelper.getInstance().eventDao.listForBook(book).size());
		int px = ((android.graphics.drawable.BitmapDrawable) page.sepiaTheme.pageImage.getDrawable()).getBitmap().getPixel(60, y - 19);
		assertTrue(Integer.toHexString(px), android.graphics.Color.red(px) > 0xE0 && android.graphics.Color.blue(px) < 0x80);
		// a tap on the highlighted text opens it; its note is edited and saved, then it is removed
		tap(page, 80, y);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.textComment)).setText("curvas");
		d.findViewById(R.id.buttonGravar).performClick();
		assertEquals("curvas", DatabaseHelper.getInstance().eventDao.listForBook(book).get(0).getText());
		tap(page, 80, y);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonRemover).performClick();
		settle(page);
		assertEquals(0, DatabaseHelper.getInstance().eventDao.listForBook(book).size());
	}

	@Test
	public void switchesToScrollModeAndBack() throws Exception {
		download("Contos da Serra");
		ActivityController<PaginaPhoneNormal> c = reader(tapToRead("Contos da Serra"));
		PaginaPhoneNormal page = c.get();
		// a search first (its match is on the first screen): the switches still carry the book
		c.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Marta"));
		settle(page);
		menu(page).findViewById(R.id.leitura_v_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent flowIntent = shadowOf(page).getNextStartedActivity();
		assertEquals(PaginaPhoneFlow.class.getName(), flowIntent.getComponent().getClassName());
		assertTrue(page.isFinishing());
		PaginaPhoneFlow flow = Robolectric.buildActivity(PaginaPhoneFlow.class, flowIntent).setup().get();
		settle(flow);
		assertEquals(LibraryTest.CONTOS, flow.clientBook.getId());
		assertEquals(1, screen(flow));
		assertTrue(flow.sepiaTheme.bitmapHeight > 0);
		// scrolled to the end of the three stacked pages: the next page comes in
		SaraivaVerticalScroll scroll = (SaraivaVerticalScroll) flow.findViewById(R.id.hSV);
		int end = flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight + flow.nightTheme.bitmapHeight - Configuration.screenHeight;
		scroll.scrollTo(0, end);
		touch(scroll, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, 100);
		settle(flow);
		assertEquals(2, screen(flow));
		// back onto the first screen and on to the last: no neighbour there, its slot is left empty
		scroll.scrollTo(0, 0);
		touch(scroll, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, 100);
		settle(flow);
		assertEquals(1, screen(flow));
		assertNull(flow.normalTheme.pagePath);
		for (int i = 0; i < 3 * flow.totalPages && flow.endBookmark != null; i++) {
			scroll.scrollTo(0, flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight + flow.nightTheme.bitmapHeight - Configuration.screenHeight);
			touch(scroll, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, 100);
			settle(flow);
		}
		assertEquals(flow.totalPages, screen(flow));
		assertEquals(flow.currentBookmark, flow.sepiaTheme.pagePath);
		assertNull(flow.nightTheme.pagePath);
		menu(flow).findViewById(R.id.leitura_h_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent back = shadowOf(flow).getNextStartedActivity();
		assertEquals(PaginaPhoneNormal.class.getName(), back.getComponent().getClassName());
		PaginaPhoneNormal again = Robolectric.buildActivity(PaginaPhoneNormal.class, back).setup().get();
		settle(again);
		assertEquals(LibraryTest.CONTOS, again.clientBook.getId());
		assertEquals(flow.totalPages, screen(again));
	}

	@Test
	@Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
	public void opensPdfOnTablet() throws Exception {
		download("Guia do Jardim");
		assertTrue(shelf instanceof ShelfTab);
		Intent read = tapToRead("Guia do Jardim");
		assertEquals(PaginaTabNormal.class.getName(), read.getComponent().getClassName());
		PaginaTabNormal page = ReaderTest.<PaginaTabNormal>reader(read).get();
		assertEquals(3, page.totalPages);
		// the 420x842 page is fitted to the screen height and centred
		assertEquals(Configuration.screenWidth, page.sepiaTheme.bitmapWidth);
		assertTrue(page.sepiaTheme.pageTop >= 0 && page.sepiaTheme.renderedHeight <= Configuration.screenHeight);
		tap(page, Configuration.screenWidth - 10, 300);
		settle(page);
		assertEquals(2, screen(page));
		// a PDF's font panel has brightness but no font size
		page.findViewById(R.id.buttonFont).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(page.findViewById(R.id.seekBrilho));
		assertNull(page.findViewById(R.id.seekFont));
	}

	@Test
	public void fontBackgroundBrightnessAndMargins() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		int pages = NativeLib.getInstance().getPageCount();
		page.findViewById(R.id.buttonFont).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar font = (SeekBar) page.findViewById(R.id.seekFont);
		font.setProgress(21);
		shadowOf(font).getOnSeekBarChangeListener().onStopTrackingTouch(font);
		settle(page);
		assertEquals(30, DatabaseHelper.getInstance().bookDao.getBookById(user, LibraryTest.CONTOS).getFontSize());
		assertTrue(NativeLib.getInstance().getPageCount() > pages);
		page.findViewById(R.id.btFundoSepia).performClick();
		settle(page);
		int px = ((android.graphics.drawable.BitmapDrawable) page.sepiaTheme.pageImage.getDrawable()).getBitmap().getPixel(2, 2);
		assertTrue(Integer.toHexString(px), android.graphics.Color.blue(px) < android.graphics.Color.red(px) - 20);
		SeekBar light = (SeekBar) page.findViewById(R.id.seekBrilho);
		shadowOf(light).getOnSeekBarChangeListener().onProgressChanged(light, 55, true);
		assertEquals(200, ((android.graphics.drawable.ColorDrawable) page.findViewById(R.id.brilhoLayout).getBackground()).getAlpha());
		page.hideFontPanel();
		menu(page).findViewById(R.id.margemView).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar margin = (SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekMargenH);
		shadowOf(margin).getOnSeekBarChangeListener().onProgressChanged(margin, 40, true);
		shadowOf(margin).getOnSeekBarChangeListener().onStopTrackingTouch(margin);
		settle(page);
		assertEquals(40, (int) DatabaseHelper.getInstance().bookDao.getBookById(user, LibraryTest.CONTOS).getBorderWidth());
		assertEquals(Configuration.screenWidth - 40, NativeLib.getInstance().getRenderedPageWidth());
	}

	@Test
	public void pdfPinchZoomRendersTheLargerPage() throws Exception {
		PaginaPhoneNormal page = read("Guia do Jardim");
		int width = page.sepiaTheme.renderedWidth;
		PageView v = page.sepiaTheme;
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 200, 0));
		v.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 150, 250));
		v.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, 50, 150, 200, 300));
		v.dispatchTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 150, 200, 300));
		settle(page);
		assertTrue(v.fitToWidth && v.spreadRendered);
		assertTrue(v.renderedWidth + " > " + width, v.renderedWidth > 2 * width);
	}

	static MotionEvent pinch(long down, int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		props[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void positionIsRestoredOnReopening() throws Exception {
		PaginaPhoneNormal page = read("Contos da Serra");
		tap(page, Configuration.screenWidth - 10, 300);
		settle(page);
		page.findViewById(R.id.ButtonAnterior).performClick();
		assertTrue(page.isFinishing());
		// the cover tapped on the shelf again
		PaginaPhoneNormal again = ReaderTest.<PaginaPhoneNormal>reader(tapToRead("Contos da Serra")).get();
		assertEquals(2, screen(again));
		assertEquals("Página atual: 2", ((TextView) again.findViewById(R.id.sliderTextMiddle)).getText().toString());
	}

	@Test
	public void unreadableBookShowsTheRendererError() throws Exception {
		download("Contos da Serra");
		// a corrupt download: the file the download wrote is unreadable
		Files.write(new File(DatabaseHelper.getInstance().bookDao.getBookById(user, LibraryTest.CONTOS).getFilename()).toPath(), "not a zip".getBytes());
		PaginaPhoneNormal page = ReaderTest.<PaginaPhoneNormal>reader(tapToRead("Contos da Serra")).get();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(error).getMessage().toString().startsWith("E_IO_CANNOT_OPEN"));
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void bookFileGoneIsNotOpened() throws Exception {
		download("Contos da Serra");
		assertTrue(new File(DatabaseHelper.getInstance().bookDao.getBookById(user, LibraryTest.CONTOS).getFilename()).delete());
		assertEquals(null, tapToRead("Contos da Serra"));
		assertEquals("Arquivo não encontrado", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void epubSentByAnotherAppOpensFromSplash() throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "o-farol.epub");
		Files.copy(new File("stubs/data/books/o-farol.epub").toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Splash splash = sentByAnotherApp(f);
		AppStart.stopServices();
		Intent read = shadowOf(splash).getNextStartedActivity();
		assertEquals(PaginaPhoneNormal.class.getName(), read.getComponent().getClassName());
		String id = "LOCAL-" + Configuration.md5(f.getPath());
		assertEquals(id, read.getStringExtra("id"));
		assertEquals("EPUB", DatabaseHelper.getInstance().bookDao.getBookById(user, id).getFormato());
		PaginaPhoneNormal page = ReaderTest.<PaginaPhoneNormal>reader(read).get();
		assertEquals(2, page.totalPages);
		assertEquals(2, page.indexList.size());
	}

	@Test
	public void linkJumpsToItsTarget() throws Exception {
		// a two-chapter EPUB whose first chapter links to the second
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "links.epub");
		java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(f));
		String[][] entries = {
				{ "META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"content.opf\"/></rootfiles></container>" },
				{ "content.opf", "<package><manifest><item id=\"a\" href=\"a.xhtml\"/><item id=\"b\" href=\"b.xhtml\"/></manifest><spine><itemref idref=\"a\"/><itemref idref=\"b\"/></spine></package>" },
				{ "a.xhtml", "<html><body><p>Veja <a href=\"b.xhtml\">o fim</a>.</p></body></html>" },
				{ "b.xhtml", "<html><body><p>Fim.</p></body></html>" } };
		for (String[] e : entries) {
			z.putNextEntry(new java.util.zip.ZipEntry(e[0]));
			z.write(e[1].getBytes("UTF-8"));
		}
		z.close();
		// sent by another app, as a user opens a file that is not in the store
		PaginaPhoneNormal page = ReaderTest.<PaginaPhoneNormal>reader(shadowOf(sentByAnotherApp(f)).getNextStartedActivity()).get();
		assertEquals(1, screen(page));
		tap(page, 60, Configuration.epubBorderHeight / 2 + 10 + 17);
		android.view.ViewGroup overlay = page.sepiaTheme.selectionLayer;
		android.view.View go = overlay.getChildAt(overlay.getChildCount() - 1);
		assertTrue(go instanceof android.widget.ImageView);
		go.performClick();
		settle(page);
		assertEquals(2, screen(page));
	}
}
