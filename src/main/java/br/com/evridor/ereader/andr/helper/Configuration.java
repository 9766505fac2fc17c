/*
 * Holds the reader app's process-wide state in static fields, along with the device set-up that
 * fills them. initDeviceConfiguration must run first: it stores the context and activity, creates
 * the download lists, picks a device-id scheme with getDeviceConfigVersionId and runs the matching
 * getDeviceId method, then resolves the build destination and the density flags. The device-key
 * generators read hardware identifiers, reconcile them with the copies kept in the HARDWARE
 * preferences, and reduce them to a 16-hex-digit MD5 prefix. The V4 scheme also keeps a UUID
 * signed with that key. The download methods keep a list of active downloads and a cancel queue,
 * and announce changes with DOWNLOAD_PROGRESS broadcasts sent through the stored context.
 */
package br.com.evridor.ereader.andr.helper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import br.com.evridor.ereader.andr.NativeLib;
import br.com.evridor.ereader.andr.PageLinkIndex;
import br.com.evridor.ereader.andr.R;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.download.DownloadHolder;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.loja.util.AppHelper;

import com.analytics.events.Analytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Configuration {

	// GLOBAL VALUES
	public static ArrayList<LivroCliente> livrosLibrary;

	public static ArrayList<LivroCliente> livrosLancamentos;
	public static ArrayList<LivroCliente> livrosEspeciais;
	public static ArrayList<LivroCliente> livrosRecomendados;
	public static ArrayList<LivroCliente> livrosAte99;
	public static ArrayList<LivroCliente> livrosArchived;
	public static String versionName;
	/**
	 * Active downloads, one DownloadHolder per registration. It is created by
	 * initDeviceConfiguration, so every download method needs that call first.
	 */
	public static ArrayList<DownloadHolder> downloadingLivros;
	/**
	 * Ids of books whose removal was requested; shouldCancelDownload consumes one entry per
	 * positive check.
	 */
	public static ArrayList<String> donwloadsToCancel;

	/**
	 * Last reported percent per book id, created lazily by addDownloadProgress or
	 * getDownloadProgress(String).
	 */
	public static HashMap<String, Float> downloadProgress;

	/**
	 * Null when the context given to initDeviceConfiguration is not an Activity;
	 * getOrientationScreen needs it set.
	 */
	private static Activity activity;

	public static LivroCliente selectedLivro;
	/**
	 * Reader margins in pixels; these defaults hold until setBorderParms recomputes them for an
	 * opened book.
	 */
	public static int epubBorderWidth = 30;
	public static int epubBorderHeight = 80;
	public static int bottonBorderHeight = 20;
	public static boolean libraryNeverLoad = true;
	public static boolean librarySynced = false;
	public static PageLinkIndex pdfLinkHandler;
	public static boolean isPageOpen = false;
	public static boolean fromGoogleMarket = false;
	public static DisplayMetrics dm;
	public static int screenWidth;
	public static int screenHeight;
	public static int screenWidthDP;
	public static int screenHeightDP;
	public static double screenInches;
	public static double density;
	public static boolean initalized = false;
	public static String vitrineHash;
	public static boolean newInstall;
	/**
	 * Context stored by initDeviceConfiguration; broadcasts and most preference reads and writes
	 * in this class go through it.
	 */
	private static Context context;

	public static String embbededVendorName = null;
	public static String embbededVendorVersion = null;

	/**
	 * Stays UNKNOWN when an embedded vendor is detected, because initDeviceConfiguration only
	 * resolves it while embbededVendorName is null.
	 */
	public static String marketBuildDestination = "UNKNOWN";

	public static boolean hasOneClick;
	/**
	 * deviceId is the id the active scheme produced. complexDeviceId is the hardware-derived key,
	 * equal to deviceId except under scheme 1, where it holds the V3 key instead.
	 */
	public static String clientId, deviceId, complexDeviceId;

	public static String sessaoId;

	public static String storeLogin, storePassword;
	public static byte[] key;
	public static String libraryHash;
	public static String archivedHash;
	public static String lastPath;
	public static String pushId = "";

	public static boolean statusBarVisible = false;

	// PICTURE DENSITY INFO
	public static boolean isLDPI = false;
	public static boolean isMDPI = false;
	public static boolean isHDPI = false;
	public static boolean isXHDPI = false;

	public static int color_method = 0;

	public static boolean loginOpened = false;
	public static boolean shoulPerformdAnimations = true;

	/**
	 * @return the livrosLibrary
	 */
	public static ArrayList<LivroCliente> getLivrosLibrary() {
		return livrosLibrary;
	}

	public static ArrayList<LivroCliente> getLivrosArchived() {
		return livrosArchived;
	}

	/**
	 * @return the clientId
	 */
	public static String getClientId() {
		return clientId;
	}

	/**
	 * @param clientId
	 *            the clientId to set
	 */
	public static void setClientId(String clientId) {
		Configuration.clientId = clientId;
	}

	/**
	 * @return the sessaoId
	 */
	public static String getSessaoId() {
		return sessaoId;
	}

	/**
	 * @param sessaoId
	 *            the sessaoId to set
	 */
	public static void setSessaoId(String sessaoId) {
		Configuration.sessaoId = sessaoId;
	}

	/**
	 * @param livrosLibrary
	 *            the livrosLibrary to set
	 */
	public static void setLivrosLibrary(ArrayList<LivroCliente> livrosLibrary) {
		Configuration.livrosLibrary = livrosLibrary;
	}

	public static void setLivrosArchived(ArrayList<LivroCliente> livrosArchived) {
		Configuration.livrosArchived = livrosArchived;
	}

	/**
	 * @param hasOneClick
	 *            the hasOneClick to set
	 */
	public static void setHasOneClick(boolean hasOneClick) {
		Configuration.hasOneClick = hasOneClick;
	}

	/**
	 * Must run before the rest of the class is used. The context is stored first because the
	 * getDeviceId methods read preferences through it. The vendor name is detected before the
	 * build destination because the destination is looked up only when no embedded vendor was
	 * found.
	 */
	public static void initDeviceConfiguration(Context appContext) {

		// A plain application context fails the cast; the activity then stays null and the
		// display-size logging at the end is skipped.
		try {
			Configuration.activity = (Activity) appContext;
		} catch (Exception ex) {
			Configuration.activity = null;
		}

		Configuration.context = appContext;

		AppHelper.setAppContext(context);

		downloadingLivros = new ArrayList<DownloadHolder>();

		// If the package lookup fails, versionName keeps its previous value, which is null on a
		// first call.
		try {
			versionName = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Both detectors list /system/app. If that listing throws, the exception lands here and
		// any value already detected is kept.
		try {
			embbededVendorName = detectEmbbeddedVendorName(appContext);
			embbededVendorVersion = detectEmbbeddedVendorVersion(appContext);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		donwloadsToCancel = new ArrayList<String>();

		int deviceVersionId = getDeviceConfigVersionId(appContext);

		Log.d("SERVICE", "DEVICE ID TYPE: " + deviceVersionId);

		// A non-null installer package name marks the app as installed by an installer package
		// rather than side-loaded; getDeviceConfigVersionId repeats the same check.
		try {
			if (appContext.getPackageManager().getInstallerPackageName(
					appContext.getPackageName()) != null) {
				fromGoogleMarket = true;
			}

			Log.d("VENDOR", "N: " + embbededVendorName);
			Log.d("VENDOR", "V: " + embbededVendorVersion);

		} catch (Exception ex) {
		}

		// Scheme 4 first tries the UUID saved by saveUUIDV4, and derives a new key only when that
		// UUID no longer validates against the current hardware. A value outside 1 to 4 matches no
		// case and leaves deviceId unset.
		switch (deviceVersionId) {
		case 1: {
			getDeviceIdV1();
			Log.i("DEVICE", "V1");
			break;
		}
		case 2: {
			Log.i("DEVICE", "V2");
			getDeviceIdV2();
			break;
		}
		case 3: {
			Log.i("DEVICE", "V3");
			getDeviceIdV3();
			break;
		}
		case 4: {
			Log.i("DEVICE", "V4");
			if (!loadDeviceV4()) {
				getDeviceIdV4();
			}
			break;
		}
		}

		// The destination is cached in a file on first run, so later runs read the same value
		// without opening the raw resource again.
		if (embbededVendorName == null) {
			File filesCreated = new File(
					"/data/data/br.com.evridor.ereader.andr/market_destination.conf");

			if (!filesCreated.exists()) {
				try {
					Resources resources = appContext.getResources();

					// Read raw/market
					InputStream is = resources.openRawResource(R.raw.market);
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader br = new BufferedReader(isr);
					try {
						// Only the first line of the raw resource is used as the destination.
						marketBuildDestination = br.readLine();
					} finally {
						br.close();
					}

					FileOutputStream fos = new FileOutputStream(
							"/data/data/br.com.evridor.ereader.andr/market_destination.conf");
					try {
						fos.write(marketBuildDestination.getBytes());
					} finally {
						fos.close();
					}

				} catch (Resources.NotFoundException ex) {
					ex.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// getContents appends a line separator after each line, so trim removes the one
				// that follows the single cached line.
				marketBuildDestination = getContents(new File(
						"/data/data/br.com.evridor.ereader.andr/market_destination.conf"));
				if (marketBuildDestination != null) {
					marketBuildDestination = marketBuildDestination.trim();
				}
			}
		}

		// Restores the push registration id persisted by setPushId; when absent it is the empty
		// string.
		SharedPreferences preferences = appContext.getSharedPreferences(
				"APPLICATION", Context.MODE_PRIVATE);
		if (preferences != null) {
			pushId = preferences.getString("REGISTRATION_ID", "");
		}

		// VERIFICAR DENSIDADE DE PIXELS
		DisplayMetrics mgr = appContext.getResources().getDisplayMetrics();
		setDm(mgr);

		// Only the four listed buckets set a flag; any other densityDpi leaves all four flags as
		// they were.
		switch (mgr.densityDpi) {
		case DisplayMetrics.DENSITY_LOW: {
			Log.d("SCREEN", "DENSITY_LOW");
			Configuration.isLDPI = true;
			break;
		}
		case DisplayMetrics.DENSITY_MEDIUM: {
			Log.d("SCREEN", "DENSITY_MEDIUM");
			Configuration.isMDPI = true;
			break;
		}
		case DisplayMetrics.DENSITY_HIGH: {
			Log.d("SCREEN", "DENSITY_HIGH");
			Configuration.isHDPI = true;
			break;
		}
		case DisplayMetrics.DENSITY_XHIGH: {
			Log.d("SCREEN", "DENSITY_XHIGH");
			Configuration.isXHDPI = true;
			break;
		}
		}

		// The flag is set before analytics starts and before the display logging, so it is already
		// true if either of those steps throws.
		initalized = true;

		new GoogleAnalytics(appContext).start();

		// The display size is only logged here; screenWidth and screenHeight are not set by this
		// method and must come through their setters.
		if (getActivity() != null) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			Point size = new Point();
			try {
				display.getSize(size);
			} catch (java.lang.NoSuchMethodError ignore) { // Older device
				size.x = display.getWidth();
				size.y = display.getHeight();
			}
			Log.d("DEBUG", "Width: " + size.x + " Heigth: " + size.y);
		}
	}

	public static Activity getActivity() {
		return activity;
	}

	/**
	 * Takes the first /system/app entry whose name contains the reader's marker name, and returns
	 * its second dot-separated part. For a name split into marker, VENDOR, 3 and apk, the result
	 * is VENDOR. Names with fewer than three parts are skipped, and null means no match.
	 */
	public static String detectEmbbeddedVendorName(Context context) {
		File investigate = new File("/system/app");

		String files[] = investigate.list();

		for (int i = 0; i < files.length; i++) {
			if (files[i].contains("SaraivaDigitalReader")) {
				String split[] = files[i].split("\\.");
				if (split.length > 2) {
					return split[1];
				}
			}
		}

		return null;
	}

	/**
	 * Same scan as detectEmbbeddedVendorName, but returns the third part, so a name split into
	 * marker, VENDOR, 3 and apk gives 3.
	 */
	public static String detectEmbbeddedVendorVersion(Context context) {
		File investigate = new File("/system/app");

		String files[] = investigate.list();

		for (int i = 0; i < files.length; i++) {
			if (files[i].contains("SaraivaDigitalReader")) {
				String split[] = files[i].split("\\.");
				if (split.length > 2) {
					return split[2];
				}
			}
		}

		return null;
	}

	/**
	 * Stores the percent per book id; a later call for the same id replaces the earlier value.
	 */
	public static void addDownloadProgress(String bookId, float downloadPercent) {
		if (downloadProgress == null) {
			downloadProgress = new HashMap<String, Float>();
		}

		downloadProgress.put(bookId, new Float(downloadPercent));
	}

	public static HashMap<String, Float> getDownloadProgress() {
		return downloadProgress;
	}

	public static void setDownloadProgress(
			HashMap<String, Float> downloadProgress) {
		Configuration.downloadProgress = downloadProgress;
	}

	public static ArrayList<DownloadHolder> getDownloadingLivros() {
		return downloadingLivros;
	}

	public static void setDownloadingLivros(ArrayList<DownloadHolder> downloadingLivros) {
		Configuration.downloadingLivros = downloadingLivros;
	}

	public static ArrayList<String> getDonwloadsToCancel() {
		return donwloadsToCancel;
	}

	public static void setDonwloadsToCancel(ArrayList<String> donwloadsToCancel) {
		Configuration.donwloadsToCancel = donwloadsToCancel;
	}

	/**
	 * Removes the last holder whose book id matches, then broadcasts percent -1 so receivers can
	 * clear that book's progress. The broadcast is skipped when no user is logged in.
	 */
	public static void endDownload(String bookId) {
		DownloadHolder holder = null;
		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (bookId.equals(downloadingLivros.get(i).book.getId())) {
				holder = downloadingLivros.get(i);
			}
		}

		downloadingLivros.remove(holder);

		if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null) {
			Intent refreshBundle = new Intent();
			refreshBundle.setAction("DOWNLOAD_PROGRESS");
			refreshBundle.putExtra("bookId", bookId);
			refreshBundle.putExtra("username", DatabaseHelper.getInstance().shelfDao.getLoggedUser()
					.getUsername());
			refreshBundle.putExtra("percent", -1f);
			Configuration.getContext().sendBroadcast(refreshBundle);
		}
	}

	/**
	 * Announces percent 0 before registering the holder. Unlike endDownload, it reads the logged
	 * user without a check, so a user must be logged in. Calling it twice for one book adds two
	 * holders, and isDownloading stays true until both are removed.
	 */
	public static void addDownload(LivroCliente bookId) {

		Intent refreshBundle = new Intent();
		refreshBundle.setAction("DOWNLOAD_PROGRESS");
		refreshBundle.putExtra("bookId", bookId.getId());
		refreshBundle.putExtra("username", DatabaseHelper.getInstance().shelfDao.getLoggedUser()
				.getUsername());
		refreshBundle.putExtra("percent", 0f);
		Configuration.getContext().sendBroadcast(refreshBundle);

		DownloadHolder holder = new DownloadHolder();
		holder.book = bookId;
		downloadingLivros.add(holder);
	}

	/**
	 * Attaches the view to every holder of that book; getDownloadingProgressView returns the view
	 * of the first one.
	 */
	public static void setDownloadView(LivroCliente bookId, View view) {
		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (downloadingLivros.get(i).book.getId().equals(bookId.getId())) {
				downloadingLivros.get(i).view = view;
			}
		}
	}

	/**
	 * Null when the book is not downloading, or when setDownloadView has not run for it.
	 */
	public static View getDownloadingProgressView(String bookId) {

		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (bookId.equals(downloadingLivros.get(i).book.getId())) {
				return downloadingLivros.get(i).view;
			}
		}

		return null;
	}

	public static boolean isDownloading(LivroCliente bookId) {

		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (bookId.getId().equals(downloadingLivros.get(i).book.getId())) {
				return true;
			}
		}

		return false;
	}

	public static boolean isDownloading(String bookId) {

		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (bookId.equals(downloadingLivros.get(i).book.getId())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Besides dropping the holder, it queues the id so the next shouldCancelDownload call for that
	 * book returns true. The -1 broadcast mirrors endDownload.
	 */
	public static void removeDownload(String bookId) {
		DownloadHolder holder = null;
		for (int i = 0; i < downloadingLivros.size(); i++) {
			if (bookId.equals(downloadingLivros.get(i).book.getId())) {
				holder = downloadingLivros.get(i);
			}
		}

		donwloadsToCancel.add(bookId);

		downloadingLivros.remove(holder);

		if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null) {
			Intent refreshBundle = new Intent();
			refreshBundle.setAction("DOWNLOAD_PROGRESS");
			refreshBundle.putExtra("bookId", bookId);
			refreshBundle.putExtra("username", DatabaseHelper.getInstance().shelfDao.getLoggedUser()
					.getUsername());
			refreshBundle.putExtra("percent", -1f);
			Configuration.getContext().sendBroadcast(refreshBundle);
		}
	}

	/**
	 * Consumes at most one queued entry per call, so each removeDownload is answered true once.
	 * For example, removeDownload("A") twice queues A twice; the first two checks for A return
	 * true and the third returns false.
	 */
	public static boolean shouldCancelDownload(String bookId) {
		int index = -1;
		for (int i = 0; i < donwloadsToCancel.size(); i++) {
			if (donwloadsToCancel.get(i).equals(bookId)) {
				index = i;
				break;
			}
		}

		if (index != -1) {
			donwloadsToCancel.remove(index);
			return true;
		}

		return false;
	}

	/**
	 * Receivers registered for RELOAD_LIBRARY get this through the stored context; refreshLibrary
	 * below does the same with REFRESH_LIBRARY.
	 */
	public static void reloadLibrary() {
		Intent refreshBundle = new Intent();
		refreshBundle.setAction("RELOAD_LIBRARY");
		Configuration.getContext().sendBroadcast(refreshBundle);
	}

	public static void refreshLibrary() {
		Intent refreshBundle = new Intent();
		refreshBundle.setAction("REFRESH_LIBRARY");
		Configuration.getContext().sendBroadcast(refreshBundle);
	}

	/**
	 * Returns 0 for books never reported, so callers cannot tell an unknown book from one at 0
	 * percent.
	 */
	public static float getDownloadProgress(String bookId) {
		if (downloadProgress == null) {
			downloadProgress = new HashMap<String, Float>();
		}

		Float progress = downloadProgress.get(bookId);

		if (progress != null) {
			return progress.floatValue();
		} else {
			return 0f;
		}
	}

	public static boolean isStatusBarVisible() {
		return statusBarVisible;
	}

	public static void setStatusBarVisible(boolean statusBarVisible) {
		Configuration.statusBarVisible = statusBarVisible;
	}

	public static void setEpubBorderWidth(int epubBorderWidth) {
		Configuration.epubBorderWidth = epubBorderWidth;
	}

	public static void setEpubBorderHeight(int epubBorderHeight) {
		Configuration.epubBorderHeight = epubBorderHeight;
	}

	public static int getEpubBorderWidth() {
		return epubBorderWidth;
	}

	public static int getEpubBorderHeight() {
		return epubBorderHeight;
	}

	/**
	 * Key for scheme 2. Preferences are read through the stored context rather than appContext, so
	 * initDeviceConfiguration must have run. It collects the telephony device id, a digit string
	 * from Build fields, ANDROID_ID and the WiFi and Bluetooth addresses, compares them with the
	 * copies saved in HARDWARE, and hashes the result with MD5.
	 */
	public static String genDeviceKeyV2(Context appContext) {

		SharedPreferences preferences = context.getSharedPreferences("HARDWARE",
				Context.MODE_PRIVATE);

		String recordedIMEI = "";
		String recordedBTMac = "";
		String recordedMac = "";
		String recordedDeviceId = "";

		if (preferences != null) {
			recordedIMEI = preferences.getString("IMEI", null);
			recordedBTMac = preferences.getString("BTMAC", null);
			recordedMac = preferences.getString("WIFI", null);
			recordedDeviceId = preferences.getString("ANDROID", null);
		}

		String imei = "";
		String build = "";
		String androidId = "";
		String macMd5 = "";
		String btMacMd5 = "";

		// If telephony fails, the Build digits are dropped as well, while any device id already
		// read is kept.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();

			// The Build part is 35 followed by one digit per field, namely the field length mod
			// 10, giving 15 characters. A BRAND of 7 letters adds 7, and one of 12 letters adds 2.
			build += "35";
			build += Build.BOARD.length() % 10;
			build += Build.BRAND.length() % 10;
			build += Build.CPU_ABI.length() % 10;
			build += Build.DEVICE.length() % 10;
			build += Build.DISPLAY.length() % 10;
			// Device Info
			build += Build.HOST.length() % 10;
			build += Build.ID.length() % 10;
			build += Build.MANUFACTURER.length() % 10;
			build += Build.MODEL.length() % 10;
			build += Build.PRODUCT.length() % 10;
			build += Build.TAGS.length() % 10;
			build += Build.TYPE.length() % 10;
			build += Build.USER.length() % 10;

		} catch (Exception ex) {
			build = "";
		}

		androidId = android.provider.Settings.Secure.getString(appContext
				.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		try {
			WifiManager wifi_service = (WifiManager) appContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi_service.getConnectionInfo();

			macMd5 = info.getMacAddress();
		} catch (Exception ex) {

		}

		try {
			BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

			btMacMd5 = bt.getAddress();
		} catch (Exception ex) {

		}

		// Mismatches are counted only when an ANDROID_ID was recorded, that is, after an earlier
		// call stored the values.
		int errorCount = 0;

		if (recordedDeviceId != null) {
			if (recordedIMEI != imei) {
				if (recordedIMEI == null || imei == null) {
					errorCount++;
					Log.d("SERVICE", "FAIL IMEI CHECK - " + recordedIMEI
							+ " / " + imei);
				}

				if (recordedIMEI != null && imei != null
						&& !recordedIMEI.equals(imei)) {
					errorCount++;
					Log.d("SERVICE", "FAIL IMEI CHECK - " + recordedIMEI
							+ " / " + imei);
				}

			}

			if (recordedBTMac != btMacMd5) {
				if (recordedBTMac == null || btMacMd5 == null) {
					errorCount++;
					Log.d("SERVICE", "FAIL BT CHECK - " + recordedBTMac
							+ " / " + btMacMd5);
				}

				if (recordedBTMac != null && btMacMd5 != null
						&& !recordedBTMac.equals(btMacMd5)) {
					errorCount++;
					Log.d("SERVICE", "FAIL BT CHECK - " + recordedBTMac
							+ " / " + btMacMd5);
				}
			}

			if (recordedMac != macMd5) {
				if (recordedMac == null || macMd5 == null) {
					errorCount++;
					Log.d("SERVICE", "FAIL MAC CHECK - " + recordedMac
							+ " / " + macMd5);
				}
				if (recordedMac != null && macMd5 != null
						&& !recordedMac.equals(macMd5)) {
					errorCount++;
					Log.d("SERVICE", "FAIL MAC CHECK - " + recordedMac
							+ " / " + macMd5);
				}
			}

		}

		// With no mismatch, or with more than two, the current values become the new record. With
		// one or two mismatches and an unchanged ANDROID_ID, the recorded values replace the
		// current ones, so the key stays as before.
		if (errorCount == 0) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		} else if (errorCount <= 2 && recordedDeviceId.equals(androidId)) {
			Log.d("SERVICE", "FILLING DEVICES");
			imei = recordedIMEI;
			btMacMd5 = recordedBTMac;
			macMd5 = recordedMac;
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		}

		// The order of the parts fixes the key; reordering them changes every key produced.
		String deviceKeyComposer = imei + build + androidId + macMd5 + btMacMd5;

		String md5 = new String();
		MessageDigest digest;
		// Each byte becomes two hex digits, with a leading 0 below 0x10, so the 16-byte digest
		// gives 32 digits.
		try {
			digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(deviceKeyComposer.getBytes(), 0,
					deviceKeyComposer.length());
			byte[] md5hash = digest.digest();

			for (int i = 0; i < md5hash.length; i++) {
				int b = md5hash[i] & 0xFF;
				if (b <= 0xF) {
					md5 += "0";
				}
				md5 += Integer.toHexString(b);
			}

		} catch (NoSuchAlgorithmException e) {

		}

		md5 = md5.toUpperCase();

		String md5cut = null;

		try {
			// The key is the first 16 upper-case hex digits, that is, 8 bytes of the digest. If
			// MD5 was unavailable, md5 is empty, substring throws, and the method returns null.
			md5cut = md5.substring(0, 16);
		} catch (Exception ex) {

		}
		return md5cut;
	}

	/**
	 * Key for scheme 3, also used as complexDeviceId under scheme 1. Unlike V2, it turns missing
	 * identifiers into empty strings, accepts case-only differences from the record, and counts
	 * mismatches whether or not an ANDROID_ID was recorded.
	 */
	public static String genDeviceKeyV3(Context appContext) {

		SharedPreferences preferences = context.getSharedPreferences("HARDWARE",
				Context.MODE_PRIVATE);

		String recordedIMEI = "";
		String recordedBTMac = "";
		String recordedMac = "";
		String recordedDeviceId = "";

		if (preferences != null) {
			recordedIMEI = preferences.getString("IMEI", null);
			recordedBTMac = preferences.getString("BTMAC", null);
			recordedMac = preferences.getString("WIFI", null);
			recordedDeviceId = preferences.getString("ANDROID", null);
		}

		String imei = "";
		String build = "";
		String androidId = "";
		String macMd5 = "";
		String btMacMd5 = "";

		try {
			TelephonyManager telephonyManager = (TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();

			build += "35";
			build += Build.BOARD.length() % 10;
			build += Build.BRAND.length() % 10;
			build += Build.CPU_ABI.length() % 10;
			build += Build.DEVICE.length() % 10;
			build += Build.DISPLAY.length() % 10;
			// Device Info
			build += Build.HOST.length() % 10;
			build += Build.ID.length() % 10;
			build += Build.MANUFACTURER.length() % 10;
			build += Build.MODEL.length() % 10;
			build += Build.PRODUCT.length() % 10;
			build += Build.TAGS.length() % 10;
			build += Build.TYPE.length() % 10;
			build += Build.USER.length() % 10;

		} catch (Exception ex) {
			// Here a telephony failure clears the device id too, so the key is built without it.
			imei = "";
			build = "";
		}

		androidId = android.provider.Settings.Secure.getString(appContext
				.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		try {
			WifiManager wifi_service = (WifiManager) appContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi_service.getConnectionInfo();

			macMd5 = info.getMacAddress();
		} catch (Exception ex) {

		}

		try {
			BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
			btMacMd5 = bt.getAddress();
		} catch (Exception ex) {

		}

		if (imei == null) {
			imei = "";
		}

		if (btMacMd5 == null) {
			btMacMd5 = "";
		}

		if (macMd5 == null) {
			macMd5 = "";
		}

		// An identifier that differs from its record only in letter case takes the recorded
		// spelling. For example, aa:bb reported after AA:BB was recorded counts as unchanged.
		if (recordedIMEI != null
				&& recordedIMEI.equalsIgnoreCase(imei)
				&& !recordedIMEI.equals(imei)) {
			imei = recordedIMEI;
		}

		if (recordedBTMac != null
				&& recordedBTMac.equalsIgnoreCase(btMacMd5)
				&& !recordedBTMac.equals(btMacMd5)) {
			btMacMd5 = recordedBTMac;
		}

		if (recordedMac != null && recordedMac.equalsIgnoreCase(macMd5)
				&& !recordedMac.equals(macMd5)) {
			macMd5 = recordedMac;
		}

		if (recordedDeviceId != null
				&& recordedDeviceId.equalsIgnoreCase(androidId)
				&& !recordedDeviceId.equals(androidId)) {
			androidId = recordedDeviceId;
		}

		// Only the device id and the two addresses are counted, so a changed ANDROID_ID alone
		// never raises errorCount. With no record yet, every recorded value is null and the count
		// stays 0.
		int errorCount = 0;

		if (recordedIMEI != null && !recordedIMEI.equals(imei)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedIMEI + " / " + imei);
		}

		if (recordedBTMac != null && !recordedBTMac.equals(btMacMd5)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedBTMac + " / "
					+ btMacMd5);
		}

		if (recordedMac != null && !recordedMac.equals(macMd5)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedMac + " / " + macMd5);
		}

		// Zero mismatches stores the current values; one or two reuse all four recorded values;
		// three overwrite the record and yield a new key. For example, if only the WiFi address
		// changed, errorCount is 1 and the old key comes back.
		if (errorCount == 0) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		} else if (errorCount <= 2) {
			Log.d("SERVICE", "FILLING DEVICES");
			imei = recordedIMEI;
			btMacMd5 = recordedBTMac;
			macMd5 = recordedMac;
			androidId = recordedDeviceId;
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		}

		// The Build digits are recomputed each time and never recorded, so a change in them
		// changes the key even in the reuse branch.
		String deviceKeyComposer = imei + build + androidId + macMd5 + btMacMd5;

		String md5 = new String();
		MessageDigest digest;
		try {
			digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(deviceKeyComposer.getBytes(), 0,
					deviceKeyComposer.length());
			byte[] md5hash = digest.digest();

			for (int i = 0; i < md5hash.length; i++) {
				int b = md5hash[i] & 0xFF;
				if (b <= 0xF) {
					md5 += "0";
				}
				md5 += Integer.toHexString(b);
			}

		} catch (NoSuchAlgorithmException e) {

		}

		md5 = md5.toUpperCase();

		String md5cut = null;

		try {
			md5cut = md5.substring(0, 16);
		} catch (Exception ex) {

		}
		return md5cut;
	}

	/**
	 * Key for scheme 4. It uses the same reconciliation as genDeviceKeyV3 but without the Build
	 * digits, so the key depends only on the device id, ANDROID_ID and the two adapter addresses.
	 * saveUUIDV4 and loadUUIDV4 call it to sign the stored UUID, which also refreshes the HARDWARE
	 * record as a side effect.
	 */
	public static String genDeviceKeyV4(Context appContext) {

		SharedPreferences preferences = context.getSharedPreferences("HARDWARE", Context.MODE_PRIVATE);

		String recordedIMEI = "";
		String recordedBTMac = "";
		String recordedMac = "";
		String recordedDeviceId = "";

		if (preferences != null) {
			recordedIMEI = preferences.getString("IMEI", null);
			recordedBTMac = preferences.getString("BTMAC", null);
			recordedMac = preferences.getString("WIFI", null);
			recordedDeviceId = preferences.getString("ANDROID", null);
		}

		String imei = "";
		String androidId = "";
		String macMd5 = "";
		String btMacMd5 = "";

		// A telephony failure leaves the device id empty instead of aborting the whole key.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		} catch (Exception ex) {

		}

		androidId = android.provider.Settings.Secure.getString(appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		try {
			WifiManager wifi_service = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi_service.getConnectionInfo();

			macMd5 = info.getMacAddress();
		} catch (Exception ex) {

		}

		try {
			BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
			btMacMd5 = bt.getAddress();
		} catch (Exception ex) {

		}

		if (imei == null) {
			imei = "";
		}

		if (btMacMd5 == null) {
			btMacMd5 = "";
		}

		if (macMd5 == null) {
			macMd5 = "";
		}

		if (recordedIMEI != null && recordedIMEI.equalsIgnoreCase(imei) && !recordedIMEI.equals(imei)) {
			imei = recordedIMEI;
		}

		if (recordedBTMac != null && recordedBTMac.equalsIgnoreCase(btMacMd5) && !recordedBTMac.equals(btMacMd5)) {
			btMacMd5 = recordedBTMac;
		}

		if (recordedMac != null && recordedMac.equalsIgnoreCase(macMd5) && !recordedMac.equals(macMd5)) {
			macMd5 = recordedMac;
		}

		if (recordedDeviceId != null && recordedDeviceId.equalsIgnoreCase(androidId) && !recordedDeviceId.equals(androidId)) {
			androidId = recordedDeviceId;
		}

		Log.i("HARDWARE", "IMEI1" + recordedIMEI);
		Log.i("HARDWARE", "IMEI2" + imei);
		Log.i("HARDWARE", "BT1" + recordedBTMac);
		Log.i("HARDWARE", "BT2" + btMacMd5);
		Log.i("HARDWARE", "MAC1" + recordedMac);
		Log.i("HARDWARE", "MAC2" + macMd5);
		Log.i("HARDWARE", "ANDROIDID1" + recordedDeviceId);
		Log.i("HARDWARE", "ANDROIDID2" + androidId);

		int errorCount = 0;

		if (recordedIMEI != null && !recordedIMEI.equals(imei)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedIMEI + " / " + imei);
		}

		if (recordedBTMac != null && !recordedBTMac.equals(btMacMd5)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedBTMac + " / " + btMacMd5);
		}

		if (recordedMac != null && !recordedMac.equals(macMd5)) {
			errorCount++;
			Log.d("SERVICE", "FAIL BT CHECK - " + recordedMac + " / " + macMd5);
		}

		// Same three-way rule as in genDeviceKeyV3: record on zero mismatches, reuse the record on
		// one or two, rewrite it on three.
		if (errorCount == 0) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		} else if (errorCount <= 2) {
			Log.d("SERVICE", "FILLING DEVICES");
			imei = recordedIMEI;
			btMacMd5 = recordedBTMac;
			macMd5 = recordedMac;
			androidId = recordedDeviceId;
		} else {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("IMEI", imei);
			editor.putString("BTMAC", btMacMd5);
			editor.putString("WIFI", macMd5);
			editor.putString("ANDROID", androidId);
			editor.commit();
		}

		String deviceKeyComposer = imei + androidId + macMd5 + btMacMd5;

		String md5 = new String();
		MessageDigest digest;
		try {
			digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(deviceKeyComposer.getBytes(), 0, deviceKeyComposer.length());
			byte[] md5hash = digest.digest();

			for (int i = 0; i < md5hash.length; i++) {
				int b = md5hash[i] & 0xFF;
				if (b <= 0xF) {
					md5 += "0";
				}
				md5 += Integer.toHexString(b);
			}

		} catch (NoSuchAlgorithmException e) {

		}

		md5 = md5.toUpperCase();

		String md5cut = null;

		try {
			md5cut = md5.substring(0, 16);
		} catch (Exception ex) {

		}
		return md5cut;
	}

	/**
	 * Under scheme 4 it stores the signed UUID. Under every scheme it also saves complexDeviceId
	 * under the deviceId entry of HARDWARE.
	 */
	public static void saveDevice() {
		Log.i("RECOVER", "SAVE DEVICE " + complexDeviceId);
		switch (getDeviceConfigVersionId(context)) {
		case 4: {
			saveUUIDV4(complexDeviceId);
			break;
		}
		}

		SharedPreferences preferences = context.getSharedPreferences("HARDWARE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("deviceId", complexDeviceId);
		editor.commit();
	}

	/**
	 * Only scheme 4 can restore an id; every other scheme returns false.
	 */
	public static boolean loadDevice() {
		Log.i("RECOVER", "LOAD DEVICE");
		boolean hasLoaded = false;
		switch (getDeviceConfigVersionId(context)) {
		case 4: {
			hasLoaded = loadDeviceV4();
			break;
		}
		}

		return hasLoaded;
	}

	public static void saveDeviceV4() {
		Log.i("RECOVER", "SAVE DEVICE V4 " + complexDeviceId);
		saveUUIDV4(complexDeviceId);
	}

	/**
	 * On success both ids take the stored UUID, so scheme 4 keeps the same id for as long as the
	 * hardware key still validates it.
	 */
	public static boolean loadDeviceV4() {
		String uuid = loadUUIDV4();
		Log.i("RECOVER", "LOADING DEVICE V4 " + uuid);

		if (uuid != null) {
			deviceId = uuid;
			complexDeviceId = uuid;
			return true;
		}

		return false;
	}

	/**
	 * The hash binds the UUID to the current V4 key, so loadUUIDV4 rejects the UUID once that key
	 * changes.
	 */
	public static void saveUUIDV4(String uuidV4) {
		SharedPreferences preferences = context.getSharedPreferences("HARDWARE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("SAVED_V4_UUID", uuidV4);
		editor.putString("SAVED_V4_UUID_HASH", md5(uuidV4 + genDeviceKeyV4(context)));
		editor.commit();
	}

	/**
	 * Recomputes md5(uuid + key) and returns the UUID only on an exact match. With nothing saved,
	 * both stored strings default to empty, while the recomputed value is a digest string whenever
	 * MD5 is available, so the result is null.
	 */
	public static String loadUUIDV4() {
		SharedPreferences preferences = context.getSharedPreferences("HARDWARE", Context.MODE_PRIVATE);
		if (preferences != null) {
			String uuid = preferences.getString("SAVED_V4_UUID", "");
			String MD5hash = preferences.getString("SAVED_V4_UUID_HASH", "");
			String currentHash = md5(uuid + genDeviceKeyV4(context));
			if (currentHash.equals(MD5hash)) {
				return uuid;
			}
		}

		return null;
	}

	/**
	 * Hex of the MD5 of the string's default-charset bytes; null input or any failure gives an
	 * empty string. The stored UUID signature is produced and checked only through this method, so
	 * both sides use the same encoding.
	 */
	public static String md5(String string) {
		if (string == null) {
			return "";
		}
		MessageDigest md5;
		try {
			md5 = java.security.MessageDigest.getInstance("MD5");
			md5.update(string.getBytes());
			byte[] byteData = md5.digest();

			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				sb.append(Integer.toHexString(0xFF & byteData[i]));
			}

			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Records the complex flag without a version, so getDeviceConfigVersionId later reads the
	 * default 2 and stays on this scheme.
	 */
	public static void getDeviceIdV2() {
		SharedPreferences preferences = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);

		try {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("complexDeviceId", true);
			editor.commit();
			deviceId = genDeviceKeyV2(context);
			complexDeviceId = deviceId;
			Log.d("DEVICE", "COMPLEX:" + deviceId);
		} catch (Exception ex) {
		}
	}

	/**
	 * The flag and version are committed before the key is computed, so the next launch picks
	 * scheme 3 again even if generation throws.
	 */
	public static void getDeviceIdV3() {
		SharedPreferences preferences = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);

		try {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("complexDeviceId", true);
			editor.putLong("complexDeviceVersion", 3);
			editor.commit();
			deviceId = genDeviceKeyV3(context);
			complexDeviceId = deviceId;
			Log.d("DEVICE", "COMPLEX:" + deviceId);
		} catch (Exception ex) {
		}
	}

	/**
	 * Same as getDeviceIdV3 but for scheme 4; initDeviceConfiguration calls it only when
	 * loadDeviceV4 found no valid UUID.
	 */
	public static void getDeviceIdV4() {
		SharedPreferences preferences = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);

		try {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("complexDeviceId", true);
			editor.putLong("complexDeviceVersion", 4);
			editor.commit();
			deviceId = genDeviceKeyV4(context);
			complexDeviceId = deviceId;
			Log.d("DEVICE", "COMPLEX:" + deviceId);
		} catch (Exception ex) {
		}
	}

	/**
	 * Scheme 1: deviceId is the first non-null of ANDROID_ID, the telephony device id and the WiFi
	 * MAC, while complexDeviceId is still the V3 key. Writing the flag as false keeps
	 * getDeviceConfigVersionId on scheme 1 while users exist.
	 */
	public static void getDeviceIdV1() {
		try {
			String deviceIdTemp = android.provider.Settings.Secure.getString(
					context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);

			if (deviceIdTemp == null) {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				deviceIdTemp = telephonyManager.getDeviceId();

				if (deviceIdTemp == null) {
					// Tento no WiFi
					WifiManager wifiManager = (WifiManager) context
							.getSystemService(Context.WIFI_SERVICE);

					if (wifiManager != null
							&& wifiManager.getConnectionInfo() != null) {

						deviceIdTemp = wifiManager.getConnectionInfo()
								.getMacAddress();
					}
				}
			}
			deviceId = deviceIdTemp;
			SharedPreferences preferences = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("complexDeviceId", false);
			editor.commit();

			complexDeviceId = genDeviceKeyV3(context);
		} catch (Exception ex) {
		}
	}

	public static String getDeviceId() {
		return deviceId;
	}

	public static void setDeviceId(String deviceId) {
		Configuration.deviceId = deviceId;
	}

	public static String getComplexDeviceId() {
		return complexDeviceId;
	}

	public static void setComplexDeviceId(String complexDeviceId) {
		Configuration.complexDeviceId = complexDeviceId;
	}

	/**
	 * Expects an even number of hex digits; each pair becomes one byte. For example, 1F gives (1
	 * << 4) + 15 = 31.
	 */
	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Parses complexDeviceId as hex and fits it into 16 bytes. A 16-digit key gives 8 bytes, so
	 * bytes 8 to 15 stay 0, and longer input is cut at 16 bytes.
	 */
	public static byte[] gen16bytesDeviceId() {

		byte result[];

		byte idDev[] = hexStringToByteArray(complexDeviceId);

		result = new byte[16];

		/* Copy at most 16 bytes, the rest stays zero */
		for (int i = 0; i < 16; i++) {
			if (i < idDev.length) {
				result[i] = (byte) idDev[i];
			}
		}

		return result;
	}

	/**
	 * Hands the server time in milliseconds to the native library as a decimal string; a null date
	 * leaves the native value untouched.
	 */
	public static void setDateEnv(Date date) {
		if (date != null) {
			NativeLib.getInstance().setEnv("_SARAIVA_SERVER_TIMESTAMP",
					date.getTime() + "");
		}
	}

	public static String getVersionName() {
		return versionName;
	}

	public static void setVersionName(String versionName) {
		Configuration.versionName = versionName;
	}

	public static boolean isHasOneClick() {
		return hasOneClick;
	}

	public static boolean isNewInstall() {
		return newInstall;
	}

	public static void setNewInstall(boolean newInstall) {
		Configuration.newInstall = newInstall;
	}

	public static Context getContext() {
		return context;
	}

	public static LivroCliente getSelectedLivro() {
		return selectedLivro;
	}

	public static void setSelectedLivro(LivroCliente selectedLivro2) {
		selectedLivro = selectedLivro2;
	}

	public static boolean isLibraryNeverLoad() {
		return libraryNeverLoad;
	}

	public static void setLibraryNeverLoad(boolean libraryNeverLoad) {
		Configuration.libraryNeverLoad = libraryNeverLoad;
	}

	public static boolean isLibrarySynced() {
		return librarySynced;
	}

	public static void setLibrarySynced(boolean librarySynced) {
		Configuration.librarySynced = librarySynced;
	}

	/**
	 * Recomputes the reader margins for one book. The FLOW layout uses only a side margin of 50 on
	 * screens wider than 320 pixels. Other layouts scale by screen size: below 5 inches, 10 scaled
	 * units top and bottom; below 7 inches, 30, 40 and 20 units; larger screens, a seventh of
	 * width and height. For example, scaledDensity 2 on a 6-inch screen gives 60, 80 and 40.
	 * Non-FLOW layouts need dm, and need screenInches and the screen size set beforehand.
	 */
	public static void setBorderParms(String idNormal, String book, String layout) {

		LivroCliente livro = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance()
				.shelfDao.getLoggedUser(), idNormal);

		if (layout.equals("FLOW")) {

			if (Configuration.screenWidth > 320) {
				epubBorderWidth = 50;
			} else {
				epubBorderWidth = 0;
			}

			epubBorderHeight = 0;

			bottonBorderHeight = 0;

		} else {

			if (idNormal.startsWith("SAMPLE-")) {
				book = idNormal.substring("SAMPLE-".length());
			}

			epubBorderWidth = 0;
			if (screenInches < 5) {
				epubBorderWidth = 0;
				epubBorderHeight = (int) (dm.scaledDensity * 10f);
				bottonBorderHeight = (int) (dm.scaledDensity * 10f);
			} else if (screenInches < 7) {
				epubBorderWidth = (int) (dm.scaledDensity * 30f);
				epubBorderHeight = (int) (dm.scaledDensity * 40f);
				bottonBorderHeight = (int) (dm.scaledDensity * 20f);
			} else {
				epubBorderWidth = Configuration.getScreenWidth() / 7;
				epubBorderHeight = Configuration.getScreenHeight() / 7;
				bottonBorderHeight = (int) (dm.scaledDensity * 10f);
			}
		}

		// Margins stored with the book override the computed width and height when positive; the
		// bottom margin is never overridden.
		if (livro != null) {
			if (livro.getBorderWidth() > 0) {
				epubBorderWidth = (int) livro.getBorderWidth();
			}

			if (livro.getBorderHeight() > 0) {
				epubBorderHeight = (int) livro.getBorderHeight();
			}
		}

		Log.d("BORDER", "WIDTH: " + epubBorderWidth);
		Log.d("BORDER", "HEIGHT: " + bottonBorderHeight);
	}

	public static String marketSource() {
		return "UNKNOWN";
	}

	public static boolean isFromGoogleMarket() {
		return Configuration.fromGoogleMarket;
	}

	public static PageLinkIndex getPdfLinkHandler() {
		return Configuration.pdfLinkHandler;
	}

	/**
	 * Builds a fresh link index for the book, replacing the previous handler.
	 */
	public static void loadLinkXML(LivroCliente book) {
		pdfLinkHandler = new PageLinkIndex(book);
	}

	public static void setPdfLinkHandler(PageLinkIndex handler) {
		pdfLinkHandler = handler;
	}

	public static void setFromGoogleMarket(boolean fromGoogleMarket) {
		Configuration.fromGoogleMarket = fromGoogleMarket;
	}

	public static DisplayMetrics getDm() {
		return dm;
	}

	public static void setDm(DisplayMetrics displayMetrics) {
		dm = displayMetrics;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int screenWidth) {
		Configuration.screenWidth = screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setScreenHeight(int screenHeight) {
		Configuration.screenHeight = screenHeight;
	}

	public static int getScreenWidthDP() {
		return screenWidthDP;
	}

	public static void setScreenWidthDP(int screenWidthDP) {
		Configuration.screenWidthDP = screenWidthDP;
	}

	public static int getScreenHeightDP() {
		return screenHeightDP;
	}

	public static void setScreenHeightDP(int screenHeightDP) {
		Configuration.screenHeightDP = screenHeightDP;
	}

	public static double getDensity() {
		return density;
	}

	public static void setDensity(double density) {
		Configuration.density = density;
	}

	public static double getScreenInches() {
		return screenInches;
	}

	public static void setScreenInches(double screenInches) {
		Configuration.screenInches = screenInches;
	}

	public static boolean isPageOpen() {
		return isPageOpen;
	}

	public static void setPageOpen(boolean isPageOpen) {
		Configuration.isPageOpen = isPageOpen;
	}

	public static String getEmbbededVendorName() {
		return embbededVendorName;
	}

	public static String getEmbbededVendorVersion() {
		return embbededVendorVersion;
	}

	public static void setEmbbededVendorName(String embbededVendorName) {
		Configuration.embbededVendorName = embbededVendorName;
	}

	public static void setEmbbededVendorVersion(String embbededVendorVersion) {
		Configuration.embbededVendorVersion = embbededVendorVersion;
	}

	public static boolean isInitalized() {
		return initalized;
	}

	public static void setInitalized(boolean initalized) {
		Configuration.initalized = initalized;
	}

	public static String getLibraryHash() {
		return libraryHash;
	}

	public static void setLibraryHash(String libraryHash) {
		Configuration.libraryHash = libraryHash;
	}

	public static String getVitrineHash() {
		return vitrineHash;
	}

	public static void setVitrineHash(String vitrineHash) {
		Configuration.vitrineHash = vitrineHash;
	}

	public static int getBottonBorderHeight() {
		return bottonBorderHeight;
	}

	public static void setBottonBorderHeight(int bottonBorderHeight) {
		Configuration.bottonBorderHeight = bottonBorderHeight;
	}

	public static String getMarketBuildDestination() {
		return marketBuildDestination;
	}

	public static void setMarketBuildDestination(String marketBuildDestination) {
		Configuration.marketBuildDestination = marketBuildDestination;
	}

	public static String getArchivedHash() {
		return archivedHash;
	}

	public static void setArchivedHash(String archivedHash) {
		Configuration.archivedHash = archivedHash;
	}

	public static byte[] getKey() {
		return key;
	}

	public static void setKey(byte[] key) {
		Configuration.key = key;
	}

	/**
	 * Returns the file's lines, each followed by the platform line separator, or whatever was read
	 * before an I/O error. A missing or unreadable file therefore gives an empty string.
	 */
	public static String getContents(File aFile) {
		StringBuilder contents = new StringBuilder();

		try {
			// use buffering, reading one line at a time
			// FileReader always assumes default encoding is OK!
			BufferedReader input = new BufferedReader(new FileReader(aFile));
			try {
				String line = null; // not declared within while loop
				/*
				 * readLine is a bit quirky : it returns the content of a line
				 * MINUS the newline. it returns null only for the END of the
				 * stream. it returns an empty String if two newlines appear in
				 * a row.
				 */
				while ((line = input.readLine()) != null) {
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return contents.toString();
	}

	public static String getLastPath() {
		return lastPath;
	}

	public static void setLastPath(String lastPath) {
		Configuration.lastPath = lastPath;
	}

	public static boolean isXHDPI() {
		return isXHDPI;
	}

	public static void setXHDPI(boolean isXHDPI) {
		Configuration.isXHDPI = isXHDPI;
	}

	public static boolean isHDPI() {
		return isHDPI;
	}

	public static void setHDPI(boolean isHDPI) {
		Configuration.isHDPI = isHDPI;
	}

	public static boolean isLDPI() {
		return isLDPI;
	}

	public static void setLDPI(boolean isLDPI) {
		Configuration.isLDPI = isLDPI;
	}

	public static boolean isMDPI() {
		return isMDPI;
	}

	public static void setMDPI(boolean isMDPI) {
		Configuration.isMDPI = isMDPI;
	}

	/**
	 * True when either of the two system app packages is present; this check is independent of the
	 * name scan in detectEmbbeddedVendorName.
	 */
	public static boolean isEmbbedded() {
		if (new File("/system/app/SaraivaDigitalReader.apk").exists()
				|| new File("/system/app/LivroDigital.apk").exists()) {
			return true;
		}

		return false;
	}

	/**
	 * Each /proc/mounts line lists the device, mount point and options, separated by spaces. If
	 * any mount point equals that external card path it is used; otherwise the primary external
	 * storage directory is returned.
	 */
	public static String getExternalPath() {
		BufferedReader br = null;
		File file = new File("/proc/mounts");
		String path = null;

		try {

			br = new BufferedReader(new FileReader(file));
			String line;

			while ((line = br.readLine()) != null) {

				String[] lineSplited = line.split(" ");

				if (lineSplited.length > 1) {
					if (lineSplited[1].equalsIgnoreCase("/mnt/sdcard/external_sd")) {
						path = "/mnt/sdcard/external_sd";
					}
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (path == null) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();

		}
		return path;
	}

	/**
	 * Opens a TCP connection to the store server on port 80 only to learn which local address the
	 * route uses. substring(1) drops the slash that InetAddress.toString writes before the IP when
	 * no host name is set. Any failure, including network access on the main thread, yields an
	 * empty string.
	 */
	public static String getIpAddress() {
		String ip = "";
		try {
			// Local address of a connection to the store server
			Socket socket = new Socket("ebookstore.example", 80);
			try {
				ip = socket.getLocalAddress().toString().substring(1);
			} finally {
				socket.close();
			}
		} catch (Exception ex) {
		}
		return ip;
	}

	public static boolean isSdPresent() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

	}

	/**
	 * Read from a boolean resource, so the answer follows the resource qualifiers of the current
	 * configuration.
	 */
	public static boolean isTablet() {
		return getContext().getResources().getBoolean(R.bool.isTablet);
	}

	/**
	 * Needs the activity stored by initDeviceConfiguration. Any orientation other than portrait,
	 * including undefined, is reported as Landscape.
	 */
	public static Configuration$Orientation getOrientationScreen() {
		return getActivity().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT ? Configuration$Orientation.Portrait
				: Configuration$Orientation.Landscape;
	}

	public static String getPushId() {
		return pushId;
	}

	/**
	 * Persists the id in APPLICATION under REGISTRATION_ID, where initDeviceConfiguration reads it
	 * back on the next start.
	 */
	public static void setPushId(String pushId) {
		Configuration.pushId = pushId;

		SharedPreferences preferences = context.getSharedPreferences(
				"APPLICATION", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("REGISTRATION_ID", Configuration.pushId);
		editor.commit();

	}

	public static int getColor_method() {
		return color_method;
	}

	public static void setColor_method(int color_method) {
		Configuration.color_method = color_method;
	}

	public static void setLoginOpened(boolean loginOpened) {
		Configuration.loginOpened = loginOpened;
	}

	public static boolean isLoginOpened() {
		return loginOpened;
	}

	public static void setShoulPerformdAnimations(boolean b) {
		Configuration.shoulPerformdAnimations = b;
	}

	public static boolean isShoulPerformdAnimations() {
		return shoulPerformdAnimations;
	}

	/**
	 * Chooses the device-id scheme, starting from result 1 and type 4. When APPLICATION has any
	 * entry and complexDeviceId is true, the type comes from complexDeviceVersion, defaulting to
	 * 2. The type is used when the flag is set or no user is stored; otherwise the result stays 1.
	 * Examples: a fresh install with no users gives 4, an install with users and no flag gives 1,
	 * and the flag written by getDeviceIdV2 gives 2.
	 */
	public static int getDeviceConfigVersionId(Context context) {
		int result = 1;
		boolean isComplex = false;
		long complexDeviceType = 4;

		SharedPreferences preferences = context.getSharedPreferences(
				"APPLICATION", Context.MODE_PRIVATE);

		if (preferences != null && preferences.getAll().size() > 0) {
			isComplex = preferences.getBoolean("complexDeviceId", false);
			if (isComplex) {
				complexDeviceType = preferences.getLong("complexDeviceVersion",
						2);
			}
		}

		// Checking Old Installation: saved data without a complex id keeps type 1
		if (isComplex || DatabaseHelper.getInstance().shelfDao == null
				|| DatabaseHelper.getInstance().shelfDao.listUsers().size() <= 0) {
			result = (int) complexDeviceType;
		}

		Log.d("SERVICE", "DEVICE ID TYPE: " + result);

		// Also sets fromGoogleMarket as a side effect, so this method alone updates that flag.
		try {
			if (context.getPackageManager().getInstallerPackageName(
					context.getPackageName()) != null) {
				fromGoogleMarket = true;
			}

			Log.d("VENDOR", "N: " + embbededVendorName);
			Log.d("VENDOR", "V: " + embbededVendorVersion);
		} catch (Exception ex) {
		}

		return result;
	}

	public static boolean isXoom() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith("MZ60") && manufacturer.toLowerCase().equals("motorola")) {
		}
		return false;
	}

	/**
	 * Query suffix sent to the store: ER=A for phones, and ER=T when the tablet resource is set.
	 */
	public static String genLojaParameters() {
		String suffix = "HD_LD=S&HD_ER=A";
		if (isTablet()) {
			suffix = "HD_LD=S&HD_ER=T";

			if (isXoom()) {
				suffix = "HD_LD=S&HD_ER=X";
			}
		}

		return suffix;
	}

	/**
	 * Chooses the analytics key by vendor. Each entry matches either the embedded vendor name or
	 * the build destination, ignoring case, and the first matching entry in order wins. If none
	 * matches, the default key is used. Because both names are tested in one condition, a
	 * non-matching vendor with a matching destination still selects that entry.
	 */
	public static void startFlurry(Context context) {
		String apiKey = "FLURRY_API_KEY_0";
		if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("SAMSUNG"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("SAMSUNG"))) {
			apiKey = "FLURRY_API_KEY_1";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("POSITIVO"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("POSITIVO"))) {
			apiKey = "FLURRY_API_KEY_2";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("MOTOROLA"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("MOTOROLA"))) {
			apiKey = "FLURRY_API_KEY_3";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("GRADIENTE"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("GRADIENTE"))) {
			apiKey = "FLURRY_API_KEY_4";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("CCE"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("CCE"))) {
			apiKey = "FLURRY_API_KEY_5";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("LENOVO"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("LENOVO"))) {
				apiKey = "FLURRY_API_KEY_6";
		}

		else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("GRADIENTE_INFANTIL"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("GRADIENTE_INFANTIL"))) {
			apiKey = "FLURRY_API_KEY_4";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("SONY"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("SONY"))) {
			apiKey = "FLURRY_API_KEY_7";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("APPSLIB"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("APPSLIB"))) {
			apiKey = "FLURRY_API_KEY_8";
		} else if ((embbededVendorName != null && embbededVendorName.equalsIgnoreCase("SLIDEME"))
				|| (marketBuildDestination != null && marketBuildDestination.equalsIgnoreCase("SLIDEME"))) {
			apiKey = "FLURRY_API_KEY_9";
		}
		Analytics.startSession(context, apiKey);
	}

	/**
	 * Uses the stored context, so initDeviceConfiguration must have run first.
	 */
	public static void startFlurry() {
		startFlurry(context);
	}

}
