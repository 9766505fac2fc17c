/*
 * Stand-in for every server the app talks to: the REST service (EReaderService: rest/..., SERV/Parametros),
 * the catalogue XML feeds and the JSON search service, cover images, book and sample downloads, the
 * store site pages, the forgot-password page, the help pages, the analytics collector (__utm.gif) and
 * the raw TCP reading-telemetry port. One JDK HttpServer (plus an HttpsServer for the https:// hosts)
 * answers by path; the hosts the app names resolve here through stubs/hosts (-Djdk.net.hosts.file).
 *
 * System properties: stub.http.port (80), stub.https.port (443; -1 = none), stub.telemetry.port (3333),
 * stub.data.dir (stubs/data). Data: stubs/data/store.json, stubs/data/books/*, stubs/data/tls-*.p12.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	private static HttpServer http;
	private static HttpsServer https;
	private static ServerSocket telemetry;
	static Store store;
	static File dataDir;
	private static volatile boolean billingPaid;

	private static final List<String> telemetryLines = Collections.synchronizedList(new ArrayList<String>());
	private static final List<Map<String, String>> analyticsHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	static final List<String> deviceReports = Collections.synchronizedList(new ArrayList<String>());
	static final List<String> logLines = Collections.synchronizedList(new ArrayList<String>());

	public static void main(String[] args) throws Exception {
		if (args.length > 0) System.setProperty("stub.http.port", args[0]);
		if (args.length > 1) System.setProperty("stub.https.port", args[1]);
		start();
		System.out.println("stub server: http " + http.getAddress().getPort()
				+ (https != null ? ", https " + https.getAddress().getPort() : "")
				+ ", telemetry " + telemetry.getLocalPort());
	}

	/** Starts the listeners once per JVM (later calls do nothing). */
	public static synchronized void start() throws Exception {
		if (http != null) return;
		dataDir = new File(System.getProperty("stub.data.dir", "stubs/data")).getAbsoluteFile();
		store = Store.load(new File(dataDir, "store.json"));
		HttpHandler root = new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				dispatch(ex);
			}
		};
		// listens on the address the hosts file (-Djdk.net.hosts.file) gives the app's hosts
		InetAddress here = InetAddress.getByName("digital.bookstore.example");
		http = HttpServer.create(new InetSocketAddress(here, Integer.getInteger("stub.http.port", 80)), 50);
		http.createContext("/", root);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		int httpsPort = Integer.getInteger("stub.https.port", 443);
		if (httpsPort >= 0) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			char[] pw = "changeit".toCharArray();
			InputStream in = new FileInputStream(new File(dataDir, "tls-server.p12"));
			ks.load(in, pw);
			in.close();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pw);
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress(here, httpsPort), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ctx));
			https.createContext("/", root);
			https.setExecutor(Executors.newCachedThreadPool());
			https.start();
			// clients in this JVM trust the stand-in's certificate (the https:// hosts of the app)
			if (System.getProperty("javax.net.ssl.trustStore") == null) {
				System.setProperty("javax.net.ssl.trustStore", new File(dataDir, "tls-trust.p12").getPath());
				System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
				System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
			}
		}
		telemetry = new ServerSocket(Integer.getInteger("stub.telemetry.port", 3333), 50, here);
		Thread t = new Thread(new Runnable() {
			public void run() {
				acceptTelemetry();
			}
		}, "stub-telemetry");
		t.setDaemon(true);
		t.start();
	}

	public static synchronized void stop() {
		if (http == null) return;
		http.stop(0);
		if (https != null) https.stop(0);
		try {
			telemetry.close();
		} catch (IOException e) {
			// already closed
		}
		http = null;
		https = null;
	}

	/** Billing answer of rest/fechaPedido: unpaid unless a test sets it. */
	public static void setBillingPaid(boolean paid) {
		billingPaid = paid;
	}

	static boolean billingPaid() {
		return billingPaid;
	}

	/** Sets a parameter the service hands out (SERV/Parametros), as the store's back office would. */
	public static void setParametro(String atributo, String valor) {
		store.parametros.put(atributo, valor);
	}

	/** Lines received on the telemetry port, in order. */
	public static List<String> telemetryLines() {
		synchronized (telemetryLines) {
			return new ArrayList<String>(telemetryLines);
		}
	}

	/** Hits received by the analytics collector: the query fields plus category, action and parameters. */
	public static List<Map<String, String>> analyticsHits() {
		synchronized (analyticsHits) {
			return new ArrayList<Map<String, String>>(analyticsHits);
		}
	}

	/** Device registrations (rest/device) and remote log lines (rest/log) received, as their JSON. */
	public static List<String> deviceReports() {
		synchronized (deviceReports) {
			return new ArrayList<String>(deviceReports);
		}
	}

	public static List<String> logLines() {
		synchronized (logLines) {
			return new ArrayList<String>(logLines);
		}
	}

	/** The sign-up data rest/usuario... received for this e-mail, as JSON; null when there is none. */
	public static String cadastro(String email) {
		Store.Usuario u = store.userByEmail(email);
		return u == null || u.cadastro == null ? null : new Gson().toJson(u.cadastro);
	}

	/** Orders closed so far: "number|client|products|value|PAID or UNPAID". */
	public static List<String> orders() {
		List<String> out = new ArrayList<String>();
		for (Store.Pedido p : store.pedidos()) {
			out.add(p.numero + "|" + p.cliente + "|" + p.produtos + "|" + p.valor + "|" + (p.pago ? "PAID" : "UNPAID"));
		}
		return out;
	}

	private static void acceptTelemetry() {
		while (!telemetry.isClosed()) {
			try {
				final Socket s = telemetry.accept();
				new Thread(new Runnable() {
					public void run() {
						try {
							BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
							String line;
							while ((line = r.readLine()) != null) {
								telemetryLines.add(line);
							}
							s.close();
						} catch (IOException e) {
							// client went away
						}
					}
				}).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void dispatch(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			if (path.startsWith("/EReaderService/")) {
				Rest.handle(ex, path.substring("/EReaderService/".length()));
			} else if (path.equals("/__utm.gif")) {
				analyticsHit(ex);
			} else if (!Catalog.handle(ex, path) && !Site.handle(ex, path)) {
				send(ex, 404, "text/plain", "not found: " + path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "500|" + e);
		}
	}

	private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

	/** utme=5(category*action*parameters): the collector records the hit's fields. */
	private static void analyticsHit(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String utme = q.get("utme");
		if (!"event".equals(q.get("utmt")) || utme == null || !utme.startsWith("5(") || !utme.endsWith(")")) {
			send(ex, 400, "text/plain", "bad hit");
			return;
		}
		String[] parts = utme.substring(2, utme.length() - 1).split("\\*", 3);
		q.put("category", parts[0]);
		q.put("action", parts.length > 1 ? parts[1] : "");
		q.put("parameters", parts.length > 2 ? parts[2] : "");
		analyticsHits.add(q);
		send(ex, 200, "image/gif", GIF);
	}

	// ---- helpers ----
	static Map<String, String> query(String raw) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (raw == null) return m;
		for (String kv : raw.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
		}
		return m;
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static String body(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		send(ex, status, type + (type.startsWith("text") || type.contains("json") || type.contains("xml") ? "; charset=UTF-8" : ""),
				text.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
		ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
		if (!head && data.length > 0) {
			OutputStream os = ex.getResponseBody();
			os.write(data);
			os.close();
		}
		ex.close();
	}
}
