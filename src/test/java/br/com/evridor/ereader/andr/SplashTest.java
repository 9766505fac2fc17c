package br.com.evridor.ereader.andr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.LoginServiceRest;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;

/** App start, device reset, push and connectivity, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void stop() {
		AppStart.stopServices();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** SDR set up the app, the splash found the device service and opened the phone shelf. */
	@Test
	public void startsOnThePhoneShelf() throws Exception {
		Splash splash = AppStart.launch();
		AppStart.run(3);

		assertTrue(DeviceInfo.queryServer());
		assertTrue(splash.isFinishing());
		assertTrue(AppStart.next(splash) instanceof ShelfPhone);
		assertEquals("LOCAL", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
		assertTrue(new File(app().getApplicationInfo().dataDir, "spublic").length() > 0);
		assertTrue(app().getSharedPreferences("HARDWARE", 0).getBoolean("MOBILEID", false));
		assertFalse(new String(Configuration.key).equals(new String(new byte[16])));
		assertTrue(app().getSharedPreferences("PARAMETERS", 0).getBoolean("FOUND", false));
	}

	/** App start on a tablet: the sw600dp resources make the splash open ShelfTab. */
	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void startsOnTheTabletShelf() throws Exception {
		Splash splash = AppStart.launch();
		AppStart.run(3);

		assertTrue(AppStart.next(splash) instanceof ShelfTab);
	}

	/** App start's failure path: the device service does not answer, the splash offers only "Reiniciar". */
	@Test
	public void deviceCheckFailureShowsReiniciar() throws Exception {
		Splash splash = AppStart.launch();
		shadowOf(app()).clearStartedServices();
		AppStart.run(3);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Houve um problema na identificação do dispositivo", shadowOf(alert).getMessage());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.run(1);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/** A device id other than the activated one; the reset demotes the activation and goes on. */
	@Test
	public void deviceChangeResetsTheActivation() throws Exception {
		User user = LoginServiceRest.login("leitor@mail.example", "segredo1");
		user.setPassword("segredo1");
		DatabaseHelper.getInstance().shelfDao.insertUser(user);
		DatabaseHelper.getInstance().shelfDao.setVendorActivated(user.getUsername(), 1);
		app().getSharedPreferences("HARDWARE", 0).edit().putString("deviceId", "0123456789ABCDEF").commit();

		Splash splash = AppStart.launch();
		AppStart.run(3);
		assertNull(shadowOf(splash).getNextStartedActivity());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.run(3);

		assertEquals(2, DatabaseHelper.getInstance().shelfDao.findByUsername(user.getUsername()).getVendor_activated());
		assertNull(app().getSharedPreferences("HARDWARE", 0).getString("deviceId", null));
		assertTrue(AppStart.next(splash) instanceof ShelfPhone);
	}

	/** The splash registers for push; a push reaches the shelf and posts a notification that opens Splash. */
	@Test
	public void pushRegistersAndIsReceived() throws Exception {
		Splash splash = AppStart.launch();
		AppStart.run(3);
		assertTrue(Configuration.pushId.startsWith("APA91"));
		assertEquals(Configuration.pushId, app().getSharedPreferences("APPLICATION", 0).getString("REGISTRATION_ID", null));
		ShelfPhone shelf = AppStart.next(splash);

		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName())
				.putExtra("action", "RELOAD_LIBRARY_WITH_ALERT").putExtra("title", "Biblioteca")
				.putExtra("message", "Seu livro chegou").putExtra("notificationTitle", "Evridor")
				.putExtra("notificationText", "Seu livro chegou");
		app().sendBroadcast(push);
		AppStart.run(1);

		assertEquals("Seu livro chegou", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("Evridor", shadowOf(n).getContentTitle());
		n.contentIntent.send();
		assertEquals(Splash.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	/** Back online, the app tells the shelf to refresh and reload; the shelf syncs with the server. */
	@Test
	public void connectivityRegainedReloadsTheLibrary() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		NetworkInfo on = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
		shadowOf(cm).setActiveNetworkInfo(off);
		Splash splash = AppStart.launch();
		AppStart.run(3);
		AppStart.next(splash);
		assertNull(app().getSharedPreferences("APPLICATION", 0).getString("SAMPLES_XML", null));

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, on);
		shadowOf(cm).setActiveNetworkInfo(on);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppStart.run(2);

		// (REFRESH_LIBRARY goes out first on the same Intent object, which Robolectric keeps and
		// delivers after the receiver has renamed it RELOAD_LIBRARY.)
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		assertTrue(sent.stream().anyMatch(i -> "RELOAD_LIBRARY".equals(i.getAction())));
		assertTrue(app().getSharedPreferences("APPLICATION", 0).getString("SAMPLES_XML", "").contains("<samples>"));
		assertEquals(1, DatabaseHelper.getInstance().shelfDao.findByUsername("LOCAL").getSamplesAdded());
	}
}
