package br.com.evridor.ereader.andr.srv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import br.com.evridor.device.DeviceInfo;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Parametro;
import br.com.evridor.ereader.andr.exception.ServerException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.loja.feed.CatalogService;
import br.com.evridor.rest.message.LoginDataRest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Entry points to the store services used around the app: parameters, showcase, samples and book
 * configuration files, store login, device keys, version/review queries and remote log lines.
 */
public class WS {

	/** Host of the configuration XML files (showcase, samples, per-book configuration). */
	public static final String CONF_URL = "http://store.example/conf/1.0/";

	public static final String PATH_LOG = "rest/log";
	public static final String PATH_DEVICE = "rest/device";
	public static final String PATH_PING = "rest/ping";

	/**
	 * Writes the default parameters the first time, then reads the server's parameters in the
	 * background (ParametroServiceRest.sync).
	 */
	public static void getParametros() {
		Context ctx = Configuration.getContext();
		if (ctx != null && !ctx.getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE).getBoolean("FOUND", false)) {
			ParametroServiceRest.defaultSync();
		}
		new Thread(new Runnable() {
			public void run() {
				ParametroServiceRest.sync();
			}
		}).start();
	}

	/**
	 * Downloads the showcase (home) XML again in the background; when it changed, its hash goes
	 * to Configuration.vitrineHash and RELOAD_VITRINE is broadcast.
	 */
	public void startDownloadVitrine() {
		final Context ctx = Configuration.getContext();
		if (ctx == null || !InternetChecker.getInstance().status(ctx)) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					String xml = CatalogService.fetchContent(CONF_URL + "home_livro.xml", false);
					String hash = Configuration.md5(xml);
					if (!hash.equals(Configuration.getVitrineHash())) {
						Configuration.setVitrineHash(hash);
						Intent intent = new Intent("RELOAD_VITRINE");
						intent.setPackage(ctx.getPackageName());
						ctx.sendBroadcast(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Stores the samples XML (APPLICATION/SAMPLES_XML), read by BookGroupDao.hasSampleInXml.
	 */
	public static void getSamplesXML(Context ctx) throws Exception {
		String xml = CatalogService.fetchContent(CONF_URL + "samples.xml", false);
		SharedPreferences.Editor editor = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
		editor.putString("SAMPLES_XML", xml);
		editor.commit();
	}

	/**
	 * Text of the first child element named name, or null.
	 */
	public static String valueOfNode(Element element, String name) {
		NodeList nodes = element.getElementsByTagName(name);
		if (nodes.getLength() == 0) {
			return null;
		}
		return nodes.item(0).getTextContent().trim();
	}

	/**
	 * Saves the book's configuration XML as conf/1.0/<id>.xml (a sample shares its book's file).
	 * A book without one is still downloaded: failures are only logged.
	 */
	public static void getBookConfiguration(String bookId) {
		String fileID = bookId.startsWith("SAMPLE-") ? bookId.substring("SAMPLE-".length()) : bookId;
		try {
			String xml = CatalogService.fetchContent(CONF_URL + fileID + ".xml", false);
			File dir = new File("/data/data/br.com.evridor.ereader.andr/conf/1.0");
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, fileID + ".xml"));
			try {
				out.write(xml.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.w("WS", "Configuracao do livro " + fileID + ": " + e);
		}
	}

	/**
	 * Store login: on success sets the session (Configuration.clientId, sessaoId, hasOneClick) and
	 * the store credentials the payment uses. False when the server knows no such account.
	 */
	public static boolean login(String usuario, String senha) throws Exception {
		LoginDataRest data;
		try {
			data = WSRestCliente.login("VAREJO", usuario, senha);
		} catch (ServerException e) {
			// 508: wrong login or password (as LoginServiceRest reads it)
			if (e.getMessage() != null && e.getMessage().startsWith("508")) {
				return false;
			}
			throw e;
		} catch (ValidationException e) {
			// E_SDS_MESSAGE_WARNING: the server's answer to a wrong login or password (as
			// LoginServiceRest reads it)
			if (e.getMessage() != null && e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
				return false;
			}
			throw e;
		}
		if (data == null || data.getClientID() == null) {
			return false;
		}
		Configuration.setClientId(data.getClientID());
		Configuration.setSessaoId(data.getSessao());
		// "ativa" is the one flag of the login answer: the account's one-click purchase is active
		Configuration.setHasOneClick("S".equalsIgnoreCase(data.getAtiva()) || "true".equalsIgnoreCase(data.getAtiva()));
		Configuration.storeLogin = usuario;
		Configuration.storePassword = senha;
		return true;
	}

	/**
	 * Sends this device's identity and push registration (device.DeviceInfo) in the background.
	 */
	public static void sendKeys() {
		final DeviceInfo info = new DeviceInfo()
				.setSessionUrnUuid(Configuration.complexDeviceId)
				.setDeviceUrnUuid(Configuration.complexDeviceId)
				.setAppVersion(Configuration.versionName)
				.setLocale(Locale.getDefault().toString())
				.setArch("ARM")
				.setOsName("Android")
				.setOsVersion(Integer.toString(Build.VERSION.SDK_INT))
				.setDeviceType("AND")
				.setVendorName(Build.BRAND)
				.setModel(Build.MODEL)
				.setManufacturer(Build.MANUFACTURER)
				.setEmbeddedManufacturer(Configuration.embbededVendorName)
				.setEmbeddedVersion(Configuration.embbededVendorVersion)
				.setMarketDestination(Configuration.marketBuildDestination)
				.setPushId(Configuration.pushId)
				.setApplicationName("VAREJO");
		if (DatabaseHelper.getInstance() != null && DatabaseHelper.getInstance().shelfDao != null) {
			User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
			if (user != null && !"LOCAL".equals(user.getUsername())) {
				info.setUserUrnUuid(user.getClientID()).setUserAdobeId(user.getAdobeID());
			}
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					info.setIpAddress(Configuration.getIpAddress());
					Network.postData(PATH_DEVICE, "data=" + JsonHelper.toJson(info), "VAREJO");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Tells the server this device is syncing; the answer is not used.
	 */
	public static void ping() {
		try {
			Network.getData(PATH_PING + "?device=" + java.net.URLEncoder.encode(String.valueOf(Configuration.complexDeviceId), "UTF-8"), "VAREJO");
		} catch (Exception e) {
			Log.w("WS", "ping: " + e);
		}
	}

	/**
	 * Latest version code on the store (parameter versao_android), 0 when unknown.
	 */
	public static int getLastestVersion() {
		return intParameter("versao_android");
	}

	/**
	 * 1 when the app should ask for a review (parameter exibe_avaliacao).
	 */
	public static int shouldShowReview() {
		return intParameter("exibe_avaliacao");
	}

	private static int intParameter(String name) {
		try {
			List<Parametro> ps = ParametroServiceRest.getParametro(name);
			for (Parametro p : ps) {
				if (name.equals(p.getIdVar())) {
					return Integer.parseInt(p.getDsVar().trim());
				}
			}
		} catch (Exception e) {
			Log.w("WS", name + ": " + e);
		}
		return 0;
	}

	/**
	 * Remote log line "level|text" for this device, sent in the background.
	 */
	public static void log(int level, String message) {
		final Map<String, String> data = new HashMap<String, String>();
		data.put("device", Configuration.complexDeviceId);
		data.put("level", Integer.toString(level));
		data.put("message", message);
		data.put("version", Configuration.versionName);
		Log.i("WS", level + "|" + message);
		new Thread(new Runnable() {
			public void run() {
				try {
					Network.postData(PATH_LOG, "data=" + JsonHelper.toJson(data), "VAREJO");
				} catch (Exception e) {
					Log.w("WS", "log: " + e);
				}
			}
		}).start();
	}

	/**
	 * Logs one sold item: "SALE|user|product|price".
	 */
	public static void logSale(String username, String codigo, float preco) {
		log(0, "SALE|" + username + "|" + codigo + "|" + preco);
	}
}
