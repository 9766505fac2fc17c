package br.com.evridor.ereader.andr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.GrupoCliente;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.loja.Basket;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The store jobs, each from the shelf as a user reaches it, against the stub server's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	public static void settle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		}
		return out;
	}

	/** The phone shelf, reached from the launcher through Splash. */
	ShelfPhone phone() throws Exception {
		ShelfPhone shelf = AccountTest.shelf();
		settle(1500);
		return shelf;
	}

	@Before
	public void user() throws Exception {
		LibraryTest.saveUser("comprador@mail.example", "compra123");
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/** A search typed in the store shelf lists the matching books with their prices. */
	@Test
	public void jsonSearch() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = openStore(shelf);
		store.searchInput.setText("bruno lima");
		store.searchIcon.performClick();
		settle(2000);
		List<String> t = texts(store.contentContainer);
		assertTrue(t.contains("O Farol"));
		assertTrue(t.contains("R$ 29,90"));
		assertTrue(t.contains("Grátis"));
		assertFalse(t.contains("Contos da Serra"));
		// filter: the advanced search's Autor facet, one value checked, then Pesquisar
		SearchResultView rv = store.resultView;
		rv.advancedButton.performClick();
		clickableWith(rv.advancedSearchView, "Autor").performClick();
		settle(300);
		android.app.Dialog facet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.widget.ListView values = (android.widget.ListView) find(facet.getWindow().getDecorView(), android.widget.ListView.class);
		for (int i = 0; i < values.getAdapter().getCount(); i++) {
			android.widget.CheckBox cb = (android.widget.CheckBox) values.getAdapter().getView(i, null, values).findViewById(R.id.cbValue);
			if (cb.getText().toString().startsWith("Bruno Lima")) cb.setChecked(true);
		}
		clickableWith(facet.getWindow().getDecorView(), "OK").performClick();
		rv.advancedSearchView.searchBox.setText("");
		clickableWith(rv.advancedSearchView, "Pesquisar").performClick();
		settle(1500);
		t = texts(store.resultView);
		assertTrue(t.contains("O Farol"));
		assertTrue(t.contains("Bruno Lima"));
		assertFalse(t.contains("Contos da Serra"));
	}

	static View find(View v, Class<?> type) {
		if (type.isInstance(v)) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), type);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** The row (or view) around the first visible text equal to t, that takes clicks. */
	static View clickableWith(View v, String t) {
		View f = find(v, t);
		while (f != null && !f.hasOnClickListeners()) f = (View) f.getParent();
		return f;
	}

	static View find(View v, String t) {
		if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), t);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** The wheel's Vitrine tab: the store opens over the shelf, with its shelves' header. */
	static CartHost openStore(ShelfPhone shelf) throws Exception {
		shelf.findViewById(R.id.vitrine).performClick();
		settle(500);
		CartHost store = (CartHost) shelf.lojaFragment;
		assertEquals(View.VISIBLE, store.rootLayout.findViewById(R.id.header).getVisibility());
		return store;
	}

	/** Searches the store and opens the details of the result titled title. */
	static CartHost details(ShelfPhone shelf, String query, String title) throws Exception {
		CartHost store = openStore(shelf);
		store.searchInput.setText(query);
		store.searchIcon.performClick();
		settle(1500);
		clickableWith(store.contentContainer, title).performClick();
		settle(1500);
		return store;
	}

	/** The shelf's login dialog on screen (the shelf may have shown another alert since). */
	static android.app.AlertDialog loginDialog() {
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.btn_login) != null) return (android.app.AlertDialog) d;
		throw new AssertionError("no login dialog");
	}

	/**
	 * Comprar: with no store session yet the shelf's login dialog asks the account's password;
	 * typed and confirmed, the dialog closes and Comprar goes on to the payment.
	 */
	static android.content.Intent buy(ShelfPhone shelf, CartHost store, String senha) throws Exception {
		View comprar = store.loadingView.findViewById(R.id.comprar);
		comprar.performClick();
		settle(300);
		android.app.AlertDialog login = loginDialog();
		assertEquals(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), ((TextView) login.findViewById(R.id.txt_name)).getText().toString());
		((TextView) login.findViewById(R.id.password)).setText(senha);
		login.findViewById(R.id.btn_login).performClick();
		AccountTest.await(() -> !login.isShowing());
		comprar.performClick();
		settle(1500);
		return shadowOf(shelf).getNextStartedActivity();
	}

	/** A result opens its details: title, author, price and the buy button. */
	@Test
	public void productDetails() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = details(shelf, "farol", "O Farol");
		List<String> t = texts(store.contentContainer);
		assertTrue(t.containsAll(java.util.Arrays.asList("O Farol", "Bruno Lima", "R$ 29,90")));
		assertEquals(1, store.stateFlags);
		// Back leaves the details for the store's shelves, then closes the store
		assertTrue(shelf.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK)));
		assertEquals(0, store.stateFlags);
		assertEquals(4, store.pager.getAdapter().getCount());
		shelf.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.bibliotecaLayout).getVisibility());
	}

	/** Card payment: forms from the server, brand and check digit, fechaPedido unpaid. */
	@Test
	public void cardPayment() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = details(shelf, "farol", "O Farol");
		android.content.Intent pay = buy(shelf, store, "compra123");
		assertEquals(CartaoActivity.class.getName(), pay.getComponent().getClassName());
		CartaoActivity cartao = Robolectric.buildActivity(CartaoActivity.class, pay).setup().get();
		settle(1500);
		assertTrue(cartao.formas.size() > 0);
		((TextView) cartao.findViewById(R.id.etNumeroCartao)).setText("4111111111111112");
		((TextView) cartao.findViewById(R.id.etNomeCartao)).setText("LIA BARROS");
		((TextView) cartao.findViewById(R.id.etCodigoSeguranca)).setText("123");
		((TextView) cartao.findViewById(R.id.etMesVencimento)).setText("12");
		((TextView) cartao.findViewById(R.id.etAnoVencimento)).setText("2031");
		cartao.findViewById(R.id.btOk).performClick();
		settle(200);
		assertEquals("Numero de cartão incorreto", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((TextView) cartao.findViewById(R.id.etNumeroCartao)).setText("4111111111111111");
		assertEquals(View.VISIBLE, cartao.findViewById(R.id.ivBandeira).getVisibility());
		cartao.findViewById(R.id.btOk).performClick();
		settle(2000);
		assertTrue(cartao.isFinishing());
		assertEquals(5, shadowOf(cartao).getResultCode());
		assertTrue(StubServer.orders().toString().contains("[1000102]|29.9|UNPAID"));
		// the shelf opens PedidoOk: the unpaid order is not in the library, so it is "processing"
		shadowOf(shelf).receiveResult(pay, 5, null);
		PedidoOk ok = Robolectric.buildActivity(PedidoOk.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
		settle(2500);
		assertTrue(((TextView) ok.findViewById(R.id.text2)).getText().toString().startsWith("Estamos processando seu pedido"));
	}

	/** Card payment with the billing stand-in set paid by this test: the order reaches the library and PedidoOk shows the book. */
	@Test
	public void cardPaymentPaid() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = details(shelf, "trem", "O Último Trem");
		android.content.Intent pay = buy(shelf, store, "compra123");
		CartaoActivity cartao = Robolectric.buildActivity(CartaoActivity.class, pay).setup().get();
		settle(1500);
		((TextView) cartao.findViewById(R.id.etNumeroCartao)).setText("5555555555554444");
		((TextView) cartao.findViewById(R.id.etNomeCartao)).setText("LIA BARROS");
		((TextView) cartao.findViewById(R.id.etCodigoSeguranca)).setText("321");
		((TextView) cartao.findViewById(R.id.etMesVencimento)).setText("10");
		((TextView) cartao.findViewById(R.id.etAnoVencimento)).setText("2032");
		StubServer.setBillingPaid(true);
		try {
			cartao.findViewById(R.id.btOk).performClick();
			settle(2000);
		} finally {
			StubServer.setBillingPaid(false);
		}
		assertEquals(5, shadowOf(cartao).getResultCode());
		shadowOf(shelf).receiveResult(pay, 5, null);
		PedidoOk ok = Robolectric.buildActivity(PedidoOk.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
		settle(3000);
		assertTrue(StubServer.orders().toString().contains("[1000107]|24.5|PAID"));
		assertEquals(View.VISIBLE, ok.findViewById(R.id.buttonDownload).getVisibility());
		assertNotNull(DatabaseHelper.getInstance().bookDao.getBookByProductId(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), 1000107));
	}

	/** One-click: the account's saved card is shown and the order goes without card data. */
	@Test
	public void oneClick() throws Exception {
		LibraryTest.saveUser("leitor@mail.example", "segredo1");
		ShelfPhone shelf = phone();
		CartHost store = details(shelf, "memorias", "Memórias do Rio");
		android.content.Intent pay = buy(shelf, store, "segredo1");
		assertEquals(CartaoOneClick.class.getName(), pay.getComponent().getClassName());
		CartaoOneClick oneClick = Robolectric.buildActivity(CartaoOneClick.class, pay).setup().get();
		settle(1500);
		assertEquals("**** **** **** 1111", ((TextView) oneClick.findViewById(R.id.finalCartao)).getText().toString());
		oneClick.findViewById(R.id.ok).performClick();
		settle(1500);
		assertEquals(5, shadowOf(oneClick).getResultCode());
		assertTrue(StubServer.orders().toString().contains("[1000105]|39.9|UNPAID"));
	}

	/** A book the store shows as free goes to the library through entregagratuito, then PedidoOk. */
	@Test
	public void freeBook() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = details(shelf, "estrelas", "A Noite das Estrelas");
		assertTrue(texts(store.contentContainer).contains("Grátis"));
		android.content.Intent next = buy(shelf, store, "compra123");
		assertEquals(PedidoOk.class.getName(), next.getComponent().getClassName());
		PedidoOk ok = Robolectric.buildActivity(PedidoOk.class, next).setup().get();
		settle(3000);
		assertEquals(View.VISIBLE, ok.findViewById(R.id.buttonDownload).getVisibility());
		assertNotNull(DatabaseHelper.getInstance().bookDao.getBookByProductId(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), 1000104));
	}

	/** The shelf's cart icon opens the store's page; the app's web store takes it. */
	@Test
	public void webStore() throws Exception {
		ShelfPhone shelf = phone();
		shelf.findViewById(R.id.bt_carrinho_black).performClick();
		android.content.Intent view = shadowOf(shelf).getNextStartedActivity();
		assertEquals(Loja.class.getName(), shelf.getPackageManager().resolveActivity(view, 0).activityInfo.name);
		Loja loja = Robolectric.buildActivity(Loja.class, view).setup().get();
		android.webkit.WebView wv = (android.webkit.WebView) loja.findViewById(R.id.lojaWebview);
		assertEquals("https://www.bookstore.example/livro-digital/", shadowOf(wv).getLastLoadedUrl());
	}

	/** Search error path: a search that matches nothing shows the code's message. */
	@Test
	public void emptySearch() throws Exception {
		ShelfPhone shelf = phone();
		CartHost store = openStore(shelf);
		store.searchInput.setText("zzzz inexistente");
		store.searchIcon.performClick();
		settle(1500);
		assertEquals("Não foram encontrados resultados para a pesquisa", ShadowToast.getTextOfLatestToast());
		// with the server down the search's error shows
		int toasts = ShadowToast.shownToastCount();
		StubServer.stop();
		try {
			store.searchInput.setText("farol");
			store.searchIcon.performClick();
			settle(3000);
		} finally {
			StubServer.start();
		}
		assertTrue(ShadowToast.shownToastCount() > toasts);
	}

	/** The wheel's Vitrine tab opens the store's shelves: recommended, specials, under 9,99. */
	@Test
	public void storeShelves() throws Exception {
		ShelfPhone shelf = phone();
		assertEquals(1, ((CartHost) shelf.lojaFragment).pager.getAdapter().getCount());
		CartHost store = openStore(shelf);
		settle(1000);
		assertEquals(4, store.pager.getAdapter().getCount());
		assertEquals(shelf.findViewById(R.id.container).getHeight(), shelf.findViewById(R.id.vitrineLayout).getHeight());
		List<String> especiais = new ArrayList<String>();
		for (Object o : Configuration.livrosEspeciais) especiais.add(((LivroCliente) o).getNomeExtenso());
		List<String> ate99 = new ArrayList<String>();
		for (Object o : Configuration.livrosAte99) ate99.add(((LivroCliente) o).getNomeExtenso());
		assertEquals(java.util.Arrays.asList("Memórias do Rio", "Hortas em Vasos"), especiais);
		assertEquals(java.util.Arrays.asList("Histórias de Bicho", "Hortas em Vasos", "Guia do Jardim"), ate99);
		// The covers on the store shelves carry the catalogue's prices
		List<String> shown = texts(store.pager);
		assertTrue(shown.contains("R$ 39,90"));
		assertTrue(shown.contains("R$ 5,90"));
	}

	/** Search on a tablet: the store shelf's search opens SearchResultActivity with the result. */
	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
	public void tabletSearch() throws Exception {
		ShelfTab shelf = AccountTest.shelf();
		settle(1500);
		CartHost store = (CartHost) shelf.lojaFragment;
		assertTrue(store instanceof TabletStoreShelfFragment);
		assertTrue(store.searchInput.isShown());
		store.searchInput.setText("contos");
		store.searchIcon.performClick();
		settle(1500);
		android.content.Intent r = shadowOf(shelf).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), r.getComponent().getClassName());
		SearchResultActivity sr = Robolectric.buildActivity(SearchResultActivity.class, r).setup().get();
		settle(1500);
		List<String> t = texts(sr.findViewById(R.id.gvLivros));
		assertTrue(t.contains("Contos da Serra"));
	}

	/** The system search on the shelf opens LojaBusca with the catalogue's XML results. */
	@Test
	public void xmlSearch() throws Exception {
		android.content.Intent search = new android.content.Intent(android.content.Intent.ACTION_SEARCH);
		search.putExtra(android.app.SearchManager.QUERY, "jardim");
		ShelfPhone shelf = Robolectric.buildActivity(ShelfPhone.class, search).setup().get();
		android.content.Intent busca = shadowOf(shelf).getNextStartedActivity();
		assertEquals(LojaBusca.class.getName(), busca.getComponent().getClassName());
		LojaBusca lb = Robolectric.buildActivity(LojaBusca.class, busca).setup().get();
		settle(2000);
		android.widget.ListView list = (android.widget.ListView) lb.findViewById(R.id.list);
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) t.addAll(texts(list.getAdapter().getView(i, null, list)));
		assertTrue(t.contains("Guia do Jardim"));
		assertTrue(t.contains("Hortas em Vasos"));
	}

	static final String TABLET = "sw800dp-w1280dp-h800dp-land-xhdpi";

	/** Tablet store button → categories → a category's books → details, book added to the basket → cart. */
	static LojaCarrinho tabletCart(String categoria, String... titulos) throws Exception {
		Basket.ensureInstance().clearBasket();
		ShelfTab shelf = AccountTest.shelf();
		settle(1000);
		shelf.findViewById(R.id.bt_carrinho_black).performClick();
		GrupoOpenTabletLevel1 l1 = Robolectric.buildActivity(GrupoOpenTabletLevel1.class, shadowOf(shelf).getNextStartedActivity()).setup().get();
		settle(1500);
		int idx = -1;
		for (int i = 0; i < l1.books.size(); i++) if (((GrupoCliente) l1.books.get(i)).getName().equals(categoria)) idx = i;
		((GroupTileView) l1.subgroupFragment.itemViews.get(1 + idx)).folderView.performClick();
		GrupoOpenTabletLevel2 l2 = Robolectric.buildActivity(GrupoOpenTabletLevel2.class, shadowOf(l1).getNextStartedActivity()).setup().get();
		settle(1500);
		for (String titulo : titulos) {
			for (int i = 0; i < l2.books.size(); i++) {
				if (!((LivroCliente) l2.books.get(i)).getNomeExtenso().equals(titulo)) continue;
				((BookCoverView4) l2.subgroupFragment.itemViews.get(1 + i)).coverView.performClick();
				android.content.Intent d = shadowOf(l2).getNextStartedActivity();
				br.com.evridor.loja.smartphone.DetalhesLojaTab det = Robolectric.buildActivity(br.com.evridor.loja.smartphone.DetalhesLojaTab.class, d).setup().get();
				settle(1000);
				det.findViewById(R.id.cartIcon).performClick();
				assertEquals("Este item foi adicionado ao carrinho.", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			}
		}
		l2.findViewById(R.id.carrinho).performClick();
		LojaCarrinho cart = Robolectric.buildActivity(LojaCarrinho.class, shadowOf(l2).getNextStartedActivity()).setup().get();
		settle(1500);
		return cart;
	}

	static List<String> rows(android.widget.ListView list) {
		List<String> t = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) t.addAll(texts(list.getAdapter().getView(i, null, list)));
		return t;
	}

	/** The tablet catalogue's categories and books, a book added from its details, in the cart. */
	@Test
	@Config(qualifiers = TABLET)
	public void tabletCatalogue() throws Exception {
		LojaCarrinho cart = tabletCart("Casa e Jardim", "Hortas em Vasos");
		List<String> t = rows((android.widget.ListView) cart.findViewById(R.id.list));
		assertTrue(t.contains("Hortas em Vasos"));
		assertFalse(t.contains("Guia do Jardim"));
	}

	/** The cart lists the basket with its quantities and total; a typed quantity and a removed row update the total. */
	@Test
	@Config(qualifiers = TABLET)
	public void basket() throws Exception {
		LojaCarrinho cart = tabletCart("Ficção", "Memórias do Rio", "O Último Trem");
		TextView total = (TextView) cart.findViewById(R.id.total);
		TextView count = (TextView) cart.findViewById(R.id.itensAdicionados);
		assertEquals("TOTAL DE R$ " + String.format("%.02f", 64.40), total.getText().toString());
		android.widget.ListView list = (android.widget.ListView) cart.findViewById(R.id.list);
		View row = list.getChildAt(1);
		assertEquals("O Último Trem", ((TextView) row.findViewById(R.id.titulo)).getText().toString());
		TextView qtde = (TextView) row.findViewById(R.id.qtde);
		assertEquals(View.VISIBLE, qtde.getVisibility());
		assertEquals("1", qtde.getText().toString());
		qtde.setText("3");
		qtde.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		settle(500);
		assertEquals("TOTAL DE R$ " + String.format("%.02f", 39.90 + 3 * 24.50), total.getText().toString());
		assertEquals("4 itens adicionados", count.getText().toString());
		list.getChildAt(0).findViewById(R.id.buy).performClick();
		android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle(500);
		assertEquals("TOTAL DE R$ " + String.format("%.02f", 3 * 24.50), total.getText().toString());
		assertEquals("3 itens adicionados", count.getText().toString());
		assertEquals(1, list.getAdapter().getCount());
	}

	/** Finalizar takes the basket to the site's cart; reaching its payment page closes the sale. */
	@Test
	@Config(qualifiers = TABLET)
	public void webCheckout() throws Exception {
		LojaCarrinho cart = tabletCart("Contos", "Contos da Serra");
		cart.findViewById(R.id.finaliza).performClick();
		FinalizaTab tab = Robolectric.buildActivity(FinalizaTab.class, shadowOf(cart).getNextStartedActivity()).setup().get();
		android.webkit.WebView wv = (android.webkit.WebView) tab.findViewById(R.id.wv);
		String url = shadowOf(wv).getLastLoadedUrl();
		assertEquals("https://www.bookstore.example/cesta/cesta.dll/inclui?ESVAZIAR=1&MOBILE=1&HD_TIPO=lista&1000101=1", url);
		// the site's cart page (stub) links to its payment page; the WebView starting it is the sale
		java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A");
		String html = page.next();
		assertTrue(html.contains("Contos da Serra"));
		assertTrue(html.contains("cesta.dll/gravaformapagto"));
		shadowOf(wv).getWebViewClient().onPageStarted(wv, "https://www.bookstore.example/cesta/cesta.dll/gravaformapagto", null);
		settle(1000);
		assertEquals(0, Basket.ensureInstance().items.size());
		assertTrue(StubServer.logLines().toString().contains("SALE|comprador@mail.example|1000101|19.9"));
	}
}
