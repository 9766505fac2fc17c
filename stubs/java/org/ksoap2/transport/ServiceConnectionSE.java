// Stand-in for kSOAP2's org.ksoap2.transport.ServiceConnectionSE (the app's copy was obfuscated):
// the ServiceConnection on a java.net.HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceConnectionSE implements ServiceConnection {

	private final HttpURLConnection connection;

	public ServiceConnectionSE(String url) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setDoInput(true);
	}

	public void setRequestProperty(String key, String value) {
		connection.setRequestProperty(key, value);
	}
}
