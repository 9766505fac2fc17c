package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;

/** App parameters, reading telemetry and usage analytics, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	/** The app's start (SDR -> WS.getParametros) fills PARAMETERS with the server's values. */
	@Test
	public void appStartFetchesParameters() throws Exception {
		final SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "10/03/1309:15BRT".equals(p.getString("dataAlteracao", null));
			}
		});
		assertTrue(p.getBoolean("FOUND", false));
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	/** A book downloaded through the shelf and opened with a tap on its cover starts the reader, which sends the telemetry line. */
	@Test
	public void readerSendsTelemetryLine() throws Exception {
		LibraryTest.saveUser("leitor@mail.example", "segredo1");
		ShelfPhone shelf = LibraryTest.shelf();
		LibraryTest.download(shelf);
		BookCoverView4 cover = LibraryTest.find(shelf.biblioteca.itemViews, BookCoverView4.class, "Guia do Jardim");
		cover.coverView.performClick();
		Robolectric.buildActivity(PaginaPhoneNormal.class, shadowOf(shelf).getNextStartedActivity()).setup();
		LivroCliente book = cover.book;
		int versionCode = shelf.getPackageManager().getPackageInfo(shelf.getPackageName(), 0).versionCode;
		final String line = "1|" + Configuration.complexDeviceId + "|ANDROID|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + book.getProdutoId() + "|"
				+ versionCode + "|" + book.getId() + "|" + book.getTipoLivroSigla() + "|" + book.getCd();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return StubServer.telemetryLines().contains(line);
			}
		});
	}

	/** The settings screen, opened with the shelf's settings button, sends its SETTINGS/ACCESS event through SQLite to the collector. */
	@Test
	public void settingsEventReachesCollector() throws Exception {
		wifi();
		ShelfPhone shelf = AccountTest.shelf();
		final long opened = System.currentTimeMillis();
		AccountTest.click(shelf, R.id.config);
		final JSONObject[] fields = new JSONObject[1];
		await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				wakeSender();
				for (Map<String, String> h : StubServer.analyticsHits()) {
					JSONObject f = new JSONObject(h.get("parameters"));
					if ("SETTINGS".equals(h.get("category")) && f.getLong("timestamp") >= opened) {
						assertEquals("ACCESS", h.get("action"));
						assertEquals("UA-40776704-5", h.get("utmac"));
						fields[0] = f;
					}
				}
				return fields[0] != null;
			}
		});
		// no account stored: the app's own local user, which the shelf logs in
		assertEquals("LOCAL", fields[0].getString("userID"));
		assertTrue(fields[0].getString("sessionID").startsWith("LOCAL"));
	}

	/** A tablet store search's result sends its price facet's LIBRARY/ORDER event, "preço" with its accent. */
	@Test
	@Config(qualifiers = StoreTest.TABLET)
	public void searchFacetEventKeepsItsAccent() throws Exception {
		wifi();
		ShelfTab shelf = AccountTest.shelf();
		StoreTest.settle(1500);
		CartHost store = (CartHost) shelf.lojaFragment;
		store.searchInput.setText("contos");
		store.searchIcon.performClick();
		StoreTest.settle(1500);
		Robolectric.buildActivity(SearchResultActivity.class, shadowOf(shelf).getNextStartedActivity()).setup();
		StoreTest.settle(1500);
		await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				wakeSender();
				for (Map<String, String> h : StubServer.analyticsHits())
					if ("LIBRARY".equals(h.get("category")) && "ORDER".equals(h.get("action")) && h.get("parameters").contains("\"preço\""))
						return true;
				return false;
			}
		});
	}

	static void wifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
	}

	/**
	 * The one sender thread of the JVM outlives each test's app and may sit out the waits it began
	 * for earlier tests' events (1 s per hit, 10 s between loads, 5 min on mobile): cut its sleeps.
	 */
	static void wakeSender() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			StackTraceElement[] st = t.getValue();
			if (st.length > 0 && st[0].getMethodName().startsWith("sleep") && Arrays.toString(st).contains("HitSender.run")) {
				t.getKey().interrupt();
			}
		}
	}

	private static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}
}
