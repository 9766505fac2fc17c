package br.com.evridor.loja;

import static org.junit.Assert.*;
import static br.com.evridor.ereader.andr.StoreTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.ereader.andr.ShelfPhone;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.loja.smartphone.BasketFragment;
import br.com.evridor.loja.smartphone.BasketWebFragment;
import br.com.evridor.loja.smartphone.CategoryListFragment;
import br.com.evridor.loja.smartphone.Contato;
import br.com.evridor.loja.smartphone.DetalhesLojaTab;
import br.com.evridor.loja.smartphone.HomeFragment;
import br.com.evridor.loja.smartphone.Politica;
import br.com.evridor.loja.smartphone.ProductDescriptionFragment;
import br.com.evridor.loja.smartphone.ProductDetailsFragment;
import br.com.evridor.loja.smartphone.ProductListFragment;
import br.com.evridor.loja.smartphone.ProductSearchFragment;
import br.com.evridor.loja.smartphone.SearchBoxFragment;
import br.com.evridor.loja.smartphone.Services;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import stubs.server.StubServer;

/** The phone store (P1-P7), from the shelf as a new (local) user reaches it, against the stub catalogue. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStoreTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@Before
	public void emptyBasket() {
		Basket.ensureInstance().clearBasket();
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && !(v instanceof EditText)) {
			String t = ((TextView) v).getText().toString();
			if (t.length() > 0) out.add(t);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static Fragment current(NavigationActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	/** The list row whose texts contain text, clicked. */
	static void tapRow(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).toString().contains(text)) {
				int pos = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
				return;
			}
		}
		fail(text + " not in " + texts(list));
	}

	static ListView list(Fragment f) {
		ListView l = (ListView) f.getView().findViewById(Id.resultList);
		l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 480, 4000);
		return l;
	}

	/** Types text and presses Enter on a keyboard. */
	static void enter(EditText field, String text) {
		field.setText(text);
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/** The phone shelf, and the store opened from a showcase cover of its panes for code (the cover's tap: Shelf.clickedCover). */
	static NavigationActivity storeFromShelf(String code) throws Exception {
		ShelfPhone shelf = Robolectric.buildActivity(ShelfPhone.class).setup().get();
		settle(300);
		LivroCliente entry = new LivroCliente();
		entry.setId("VITRINE-" + code);
		entry.setProdutoId(Integer.parseInt(code));
		shelf.clickedCover(entry);
		Intent i = shadowOf(shelf).getNextStartedActivity();
		assertEquals(NavigationActivity.class.getName(), i.getComponent().getClassName());
		NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class, i).setup().get();
		settle(1500);
		return a;
	}

	static NavigationActivity home() throws Exception {
		NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		settle(1500);
		return a;
	}

	/** P1: the shelf's store entry opens the store host on the product; the tab bar switches to home. */
	@Test
	public void storeFromShelfEntry() throws Exception {
		NavigationActivity a = storeFromShelf("1000102");
		assertTrue(current(a) instanceof ProductDetailsFragment);
		assertTrue(texts(current(a).getView()).contains("O Farol"));
		a.findViewById(R.id.homeButton).performClick();
		settle(1500);
		assertTrue(current(a) instanceof HomeFragment);
		assertEquals(1, a.getCurrentTab());
		assertEquals(View.VISIBLE, a.findViewById(R.id.homeIcon).getVisibility());
	}
	/** P2: home lists the categories of home_livro.xml under CATEGORIAS, over the banner of show_top_livro. */
	@Test
	public void homeCategoriesAndBanner() throws Exception {
		NavigationActivity a = home();
		assertTrue(current(a) instanceof HomeFragment);
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.containsAll(java.util.Arrays.asList("CATEGORIAS", "Livros Digitais")));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(Id.bannerPager);
		assertEquals(8, pager.getAdapter().getCount());
		assertTrue(texts(pager).contains("A Noite das Estrelas"));
	}

	/** P3 (and P4's activity form): category, subcategory, the subcategory's newest products; a row opens DetalhesLojaTab. */
	@Test
	public void categoryToProductList() throws Exception {
		NavigationActivity a = home();
		tapRow(list(current(a)), "Livros Digitais");
		settle(300);
		assertTrue(current(a) instanceof CategoryListFragment);
		tapRow(list(current(a)), "Ficção");
		settle(1500);
		assertTrue(current(a) instanceof ProductListFragment);
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.indexOf("Memórias do Rio") < rows.indexOf("O Farol") && rows.indexOf("O Farol") < rows.indexOf("O Último Trem"));
		assertFalse(rows.contains("Contos da Serra"));
		tapRow(list(current(a)), "O Farol");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(DetalhesLojaTab.class.getName(), i.getComponent().getClassName());
		DetalhesLojaTab tab = Robolectric.buildActivity(DetalhesLojaTab.class, i).setup().get();
		settle(1500);
		List<String> shown = texts(tab.getWindow().getDecorView());
		assertTrue(shown.containsAll(java.util.Arrays.asList("O Farol", "Um faroleiro encontra uma carta num barco sem remos.")));
	}

	/** P4: the details fragment (price, title) and its synopsis fragment. */
	@Test
	public void detailsAndSynopsis() throws Exception {
		NavigationActivity a = storeFromShelf("1000105");
		assertTrue(texts(current(a).getView()).containsAll(java.util.Arrays.asList("Memórias do Rio", "Por R$ 39.90")));
		current(a).getView().findViewById(Id.buyLayout).performClick();
		settle(300);
		assertTrue(current(a) instanceof ProductDescriptionFragment);
		WebView web = (WebView) current(a).getView().findViewById(Id.detailsView);
		String html = shadowOf(web).getLastLoadData().data;
		assertTrue(html.contains("Um romance sobre três gerações à beira do rio."));
		a.goBack();
		settle(300);
		assertTrue(current(a) instanceof ProductDetailsFragment);
	}

	/** P5: the section tab's department search lists areas; an area searches its products, a new query searches again in it; a result opens its details. */
	@Test
	public void departmentAndProductSearch() throws Exception {
		NavigationActivity a = home();
		a.findViewById(R.id.sectionButton).performClick();
		settle(300);
		assertTrue(current(a) instanceof SearchBoxFragment);
		enter((EditText) current(a).getView().findViewById(Id.searchField), "o");
		settle(1500);
		List<String> areas = texts(list(current(a)));
		assertTrue(areas.size() > 1);
		tapRow(list(current(a)), "Infantil");
		settle(1500);
		assertTrue(current(a) instanceof ProductSearchFragment);
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.containsAll(java.util.Arrays.asList("A Noite das Estrelas", "Histórias de Bicho")));
		assertFalse(rows.contains("O Farol"));
		enter((EditText) current(a).getView().findViewById(Id.searchField), "bicho");
		settle(1500);
		rows = texts(list(current(a)));
		assertTrue(rows.contains("Histórias de Bicho") && !rows.contains("A Noite das Estrelas"));
		tapRow(list(current(a)), "Histórias de Bicho");
		settle(1500);
		assertTrue(current(a) instanceof ProductDetailsFragment);
		assertTrue(texts(current(a).getView()).contains("Histórias de Bicho"));
	}

	/** P6: add from the details, the basket tab shows rows and total, a quantity changes it, checkout loads the cart page. */
	@Test
	public void basketToCheckout() throws Exception {
		NavigationActivity a = storeFromShelf("1000102");
		current(a).getView().findViewById(Id.cartButton).performClick();
		settle(300);
		assertEquals(1, Basket.ensureInstance().items.size());
		a.findViewById(R.id.tabButton).performClick();
		settle(1500);
		assertTrue(current(a) instanceof BasketFragment);
		ListView rows = list(current(a));
		assertTrue(texts(rows).contains("O Farol"));
		enter((EditText) rows.getChildAt(0).findViewById(R.id.count), "2");
		settle(300);
		TextView total = (TextView) current(a).getView().findViewById(Id.totalText);
		assertEquals("TOTAL DE R$ 59.80", total.getText().toString());
		current(a).getView().findViewById(Id.checkoutButton).performClick();
		settle(500);
		assertTrue(current(a) instanceof BasketWebFragment);
		WebView web = (WebView) current(a).getView().findViewById(Id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("HD_TIPO=lista&1000102=2"));
		assertEquals("LOCAL", AppHelper.lastUrl);
	}

	/** Offline, the store's home loads nothing and says a connection is needed. */
	@Test
	public void offlineHomeAsksForConnection() throws Exception {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		NavigationActivity a = home();
		assertEquals("Você precisa de uma conexão com a internet",
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(list(current(a)).getAdapter());
	}

	/** P7: the store's menu opens Services; each row opens its own screen. */
	@Test
	public void servicesMenu() throws Exception {
		NavigationActivity a = home();
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("Serviços", menu.getItem(0).getTitle().toString());
		a.onOptionsItemSelected(menu.getItem(0));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Services.class.getName(), i.getComponent().getClassName());
		Services s = Robolectric.buildActivity(Services.class, i).setup().get();
		ListView l = (ListView) s.findViewById(R.id.resultList);
		l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		l.layout(0, 0, 480, 2000);
		tapRow(l, "Contato");
		assertEquals(Contato.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		tapRow(l, "Política de venda");
		Intent p = shadowOf(s).getNextStartedActivity();
		assertEquals(Politica.class.getName(), p.getComponent().getClassName());
		assertTrue(texts(Robolectric.buildActivity(Politica.class, p).setup().get().getWindow().getDecorView()).contains("Política de venda"));
		tapRow(l, "www.bookstore.example");
		assertEquals(Intent.ACTION_VIEW, shadowOf(s).getNextStartedActivity().getAction());
	}
}
