// Stand-in for the obfuscated kSOAP2 org.ksoap2.transport.ServiceConnectionSE (as c.d.b.i):
// the ServiceConnection on a java.net.HttpURLConnection.
package c.d.b;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class i implements h {

	private final HttpURLConnection connection;

	public i(String url) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setDoInput(true);
	}

	public void a(String key, String value) {
		connection.setRequestProperty(key, value);
	}
}
