package br.com.evridor.ereader.andr.helper;

import android.content.Context;

import br.com.evridor.ereader.andr.exception.DetailedException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.RightsException;
import br.com.evridor.ereader.andr.exception.ServerException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.codec.EncodingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.DataFormatException;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP access to the REST service. Paths are relative to the service base URL, read from the
 * system property "ereader.rest.url". The key ("VAREJO", or the schema a caller passes) goes in
 * the Application-Name header, as FileDownloader sends it.
 *
 * Errors: no answer (I/O failure) gives LoginException; 401/403 RightsException; a JSON body
 * DetailedException (detail = the body); a "E_...|text" body ValidationException (message = the
 * body); any other error status ServerException with the body ("508|text", "233|text", ...).
 */
public class Network {

	public static final String DEFAULT_URL = "https://digital.bookstore.example/EReaderService/";

	/**
	 * Old: the body is sent deflated and in base64, and the answer comes back the same way.
	 */
	public enum NetworkRequest {
		Old
	}

	public static String getData(String path, String key) {
		try {
			return request("GET", path, null, key, false);
		} catch (DataFormatException e) {
			throw new LoginException(e);
		}
	}

	public static String postData(String path, String data, String key) throws DataFormatException {
		return request("POST", path, data, key, false);
	}

	public static String alterData(String path, String data, String key) {
		try {
			return request("PUT", path, data, key, false);
		} catch (DataFormatException e) {
			throw new LoginException(e);
		}
	}

	public static String alterData(String path, String data, String key, NetworkRequest request) throws DataFormatException {
		return request("PUT", path, data, key, request == NetworkRequest.Old);
	}

	/**
	 * Client for plain downloads (absolute URLs), with the service's connection timeout. The
	 * platform's own Apache client (DefaultHttpClient), as on the device.
	 */
	public static HttpClient getNewHttpClient() {
		int timeout = timeout();
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		return new DefaultHttpClient(params);
	}

	public static String getBaseUrl() {
		String url = System.getProperty("ereader.rest.url", DEFAULT_URL);
		return url.endsWith("/") ? url : url + "/";
	}

	/**
	 * Parameter timeout_millis_conex (PARAMETERS), 15000 ms by default.
	 */
	static int timeout() {
		try {
			Context ctx = Configuration.getContext();
			if (ctx != null) {
				return Integer.parseInt(ctx.getSharedPreferences("PARAMETERS", Context.MODE_PRIVATE)
						.getString("timeout_millis_conex", "15000"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 15000;
	}

	private static String request(String method, String path, String data, String key, boolean old) throws DataFormatException {
		HttpURLConnection conn = null;
		int status;
		String body;
		try {
			conn = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(timeout());
			conn.setReadTimeout(timeout());
			conn.setRequestProperty("Application-Name", key);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			if (data != null) {
				byte[] out;
				if (old) {
					conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
					out = EncodingUtils.encodeBytes(EncodingUtils.deflate(data.getBytes("UTF-8"))).getBytes("UTF-8");
				} else if (data.startsWith("data=")) {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					out = ("data=" + URLEncoder.encode(data.substring(5), "UTF-8")).getBytes("UTF-8");
				} else {
					conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
					out = data.getBytes("UTF-8");
				}
				conn.setDoOutput(true);
				OutputStream os = conn.getOutputStream();
				os.write(out);
				os.close();
			}
			status = conn.getResponseCode();
			body = read(status >= 400 ? conn.getErrorStream() : conn.getInputStream());
		} catch (IOException e) {
			throw new LoginException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		if (status >= 200 && status < 300) {
			if (old && body.length() > 0) {
				try {
					return new String(EncodingUtils.inflate(EncodingUtils.toBytes(body)), "UTF-8");
				} catch (IOException e) {
					throw new LoginException(e);
				}
			}
			return body;
		}
		if (status == 401 || status == 403) {
			throw new RightsException(body.length() > 0 ? body : String.valueOf(status));
		}
		String text = body.trim();
		if (text.startsWith("{")) {
			throw new DetailedException(status + "|" + path, text);
		}
		if (text.matches("(?s)E_[A-Z0-9_]+(\\|.*)?")) {
			throw new ValidationException(text);
		}
		throw new ServerException(text.length() > 0 ? text : String.valueOf(status));
	}

	private static String read(InputStream is) throws IOException {
		if (is == null) {
			return "";
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = is.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		is.close();
		return new String(bos.toByteArray(), "UTF-8");
	}
}
