package br.com.evridor.loja;

import static org.junit.Assert.*;
import static br.com.evridor.ereader.andr.StoreTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import stubs.server.StubServer;

/** The phone store, from its launcher entry, against the stub catalogue. */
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

	/** The user waits ms: the main looper's clock moves on (the search box's keyboard task is due after 200 ms) and the loads finish. */
	static void pause(long ms) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle(ms);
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

	/** The store as the launcher starts it: the package's MAIN/LAUNCHER entry named for the store. */
	static NavigationActivity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0))
			if (r.activityInfo.name.equals(NavigationActivity.class.getName())) {
				NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class, main.setClassName(r.activityInfo.packageName, r.activityInfo.name)).setup().get();
				pause(1500);
				return a;
			}
		throw new AssertionError("no launcher entry for the store");
	}

	/** The tab markers shown, as 1 home, 2 search, 3 basket. */
	static String markers(NavigationActivity a) {
		String out = "";
		int[] icons = { R.id.homeIcon, R.id.sectionIcon, R.id.tabIcon };
		for (int i = 0; i < icons.length; i++)
			if (a.findViewById(icons[i]).getVisibility() == View.VISIBLE) out += i + 1;
		return out;
	}

	/** The launcher lists the app and the store; the store opens on its home tab with that tab's marker. */
	@Test
	public void launcherEntries() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<String> labels = new ArrayList<String>();
		for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0))
			labels.add(r.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString());
		assertEquals(java.util.Arrays.asList("Evridor", "Loja"), labels);
		NavigationActivity a = launch();
		assertTrue(current(a) instanceof HomeFragment);
		assertEquals("1", markers(a));
	}

	/** Home lists the categories of home_livro.xml under CATEGORIAS, over the banner of show_top_livro. */
	@Test
	public void homeCategoriesAndBanner() throws Exception {
		NavigationActivity a = launch();
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.containsAll(java.util.Arrays.asList("CATEGORIAS", "Livros Digitais")));
		ViewPager pager = (ViewPager) a.findViewById(Id.bannerPager);
		assertEquals(8, pager.getAdapter().getCount());
		assertTrue(texts(pager).contains("A Noite das Estrelas"));
	}

	/** Category, subcategory, the subcategory's newest products; a row opens DetalhesLojaTab, the details' activity form. */
	@Test
	public void categoryToProductList() throws Exception {
		NavigationActivity a = launch();
		tapRow(list(current(a)), "Livros Digitais");
		pause(300);
		assertTrue(current(a) instanceof CategoryListFragment);
		tapRow(list(current(a)), "Ficção");
		pause(1500);
		assertTrue(current(a) instanceof ProductListFragment);
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.indexOf("Memórias do Rio") < rows.indexOf("O Farol") && rows.indexOf("O Farol") < rows.indexOf("O Último Trem"));
		assertFalse(rows.contains("Contos da Serra"));
		tapRow(list(current(a)), "O Farol");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(DetalhesLojaTab.class.getName(), i.getComponent().getClassName());
		DetalhesLojaTab tab = Robolectric.buildActivity(DetalhesLojaTab.class, i).setup().get();
		pause(1500);
		List<String> shown = texts(tab.getWindow().getDecorView());
		assertTrue(shown.containsAll(java.util.Arrays.asList("O Farol", "Um faroleiro encontra uma carta num barco sem remos.")));
	}

	/** The banner's first page (the best seller) opens its details, its buy area the synopsis; back returns to the details. */
	@Test
	public void detailsAndSynopsis() throws Exception {
		NavigationActivity a = launch();
		((ViewPager) a.findViewById(Id.bannerPager)).getChildAt(0).performClick();
		pause(1500);
		assertTrue(current(a) instanceof ProductDetailsFragment);
		assertTrue(texts(current(a).getView()).containsAll(java.util.Arrays.asList("A Noite das Estrelas", "Por R$ 0.00")));
		current(a).getView().findViewById(Id.buyLayout).performClick();
		pause(300);
		assertTrue(current(a) instanceof ProductDescriptionFragment);
		WebView web = (WebView) current(a).getView().findViewById(Id.detailsView);
		assertTrue(shadowOf(web).getLastLoadData().data.contains("Uma história para ler antes de dormir."));
		a.onBackPressed();
		pause(1500);
		assertTrue(current(a) instanceof ProductDetailsFragment);
		assertTrue(texts(current(a).getView()).contains("A Noite das Estrelas"));
	}

	/** The department search lists areas, or says it found none; an area searches its products, a new query searches again in it. */
	@Test
	public void departmentAndProductSearch() throws Exception {
		NavigationActivity a = launch();
		a.findViewById(R.id.sectionButton).performClick();
		pause(300);
		assertTrue(current(a) instanceof SearchBoxFragment);
		EditText field = (EditText) current(a).getView().findViewById(Id.searchField);
		enter(field, "xyzzy");
		pause(1500);
		TextView status = (TextView) current(a).getView().findViewById(Id.statusText);
		assertTrue(status.isShown());
		assertEquals("Não foram encontrados resultados para a pesquisa", status.getText().toString());
		enter(field, "o");
		pause(1500);
		assertFalse(status.isShown());
		tapRow(list(current(a)), "Infantil");
		pause(1500);
		assertTrue(current(a) instanceof ProductSearchFragment);
		List<String> rows = texts(list(current(a)));
		assertTrue(rows.containsAll(java.util.Arrays.asList("A Noite das Estrelas", "Histórias de Bicho")));
		assertFalse(rows.contains("O Farol"));
		enter((EditText) current(a).getView().findViewById(Id.searchField), "bicho");
		pause(1500);
		rows = texts(list(current(a)));
		assertTrue(rows.contains("Histórias de Bicho") && !rows.contains("A Noite das Estrelas"));
		// with the server down the search's wait dialog closes
		StubServer.stop();
		try {
			enter((EditText) current(a).getView().findViewById(Id.searchField), "serra");
			pause(1500);
		} finally {
			StubServer.start();
		}
		assertFalse(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/** The banner's two first books into the basket; the basket tab lists them with the total, a quantity changes it, checkout loads the cart page. */
	@Test
	public void basketToCheckout() throws Exception {
		NavigationActivity a = launch();
		ViewPager pager = (ViewPager) a.findViewById(Id.bannerPager);
		pager.getChildAt(0).findViewById(Id.basketButton).performClick();
		pager.getChildAt(1).findViewById(Id.basketButton).performClick();
		a.findViewById(R.id.tabButton).performClick();
		pause(1500);
		assertTrue(current(a) instanceof BasketFragment);
		ListView rows = list(current(a));
		assertEquals(java.util.Arrays.asList("A Noite das Estrelas", "O Farol"), java.util.Arrays.asList(texts(rows.getChildAt(0)).get(0), texts(rows.getChildAt(1)).get(0)));
		TextView total = (TextView) current(a).getView().findViewById(Id.totalText);
		assertEquals("TOTAL DE R$ 29.90", total.getText().toString());
		enter((EditText) rows.getChildAt(1).findViewById(R.id.count), "2");
		pause(300);
		assertEquals("TOTAL DE R$ 59.80", total.getText().toString());
		// an emptied quantity leaves the basket as it was
		enter((EditText) rows.getChildAt(1).findViewById(R.id.count), "");
		pause(300);
		assertEquals("TOTAL DE R$ 59.80", total.getText().toString());
		current(a).getView().findViewById(Id.checkoutButton).performClick();
		pause(500);
		assertTrue(current(a) instanceof BasketWebFragment);
		WebView web = (WebView) current(a).getView().findViewById(Id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("HD_TIPO=lista&1000104=1&1000102=2"));
		assertEquals("LOCAL", AppHelper.lastUrl);
	}

	/**
	 * Switching tabs drops the screens opened in the tab before, without bringing them back: a product list then
	 * BUSCA, a search's details then BUSCA, the checkout page then home.
	 */
	@Test
	public void tabSwitchesDropEarlierScreens() throws Exception {
		// the basket's load runs on a thread of its own
		final List<Throwable> crashes = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		NavigationActivity a = launch();
		tapRow(list(current(a)), "Livros Digitais");
		pause(300);
		tapRow(list(current(a)), "Ficção");
		pause(1500);
		a.findViewById(R.id.sectionButton).performClick();
		pause(1500);
		assertTrue(current(a) instanceof SearchBoxFragment);
		assertEquals("2", markers(a));
		enter((EditText) current(a).getView().findViewById(Id.searchField), "o");
		pause(1500);
		tapRow(list(current(a)), "Infantil");
		pause(1500);
		tapRow(list(current(a)), "Histórias de Bicho");
		pause(1500);
		assertTrue(current(a) instanceof ProductDetailsFragment);
		a.findViewById(R.id.sectionButton).performClick();
		pause(1500);
		assertTrue(current(a) instanceof SearchBoxFragment);
		a.findViewById(R.id.tabButton).performClick();
		pause(1500);
		current(a).getView().findViewById(Id.checkoutButton).performClick();
		pause(500);
		assertTrue(current(a) instanceof BasketWebFragment);
		a.findViewById(R.id.homeButton).performClick();
		pause(1500);
		assertTrue(current(a) instanceof HomeFragment);
		assertEquals("1", markers(a));
		// a search's product list left while it loads
		a.findViewById(R.id.sectionButton).performClick();
		pause(1500);
		enter((EditText) current(a).getView().findViewById(Id.searchField), "o");
		pause(1500);
		tapRow(list(current(a)), "Infantil");
		a.findViewById(R.id.homeButton).performClick();
		a.getSupportFragmentManager().executePendingTransactions();
		pause(1500);
		Thread.setDefaultUncaughtExceptionHandler(before);
		assertEquals(java.util.Collections.emptyList(), crashes);
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	/** Offline, the store's home loads nothing and says a connection is needed. */
	@Test
	public void offlineHomeAsksForConnection() throws Exception {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		NavigationActivity a = launch();
		assertEquals("Você precisa de uma conexão com a internet",
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(list(current(a)).getAdapter());
	}

	/** The store's menu opens Services; each row opens its own screen. */
	@Test
	public void servicesMenu() throws Exception {
		NavigationActivity a = launch();
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("Serviços", menu.getItem(0).getTitle().toString());
		shadowOf(a).clickMenuItem(menu.getItem(0).getItemId());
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
