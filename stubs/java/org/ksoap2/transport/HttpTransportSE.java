// Stand-in for kSOAP2's org.ksoap2.transport.HttpTransportSE (the app's copy was obfuscated):
// the HTTP transport to one SOAP endpoint URL, opening a service connection per request.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpTransportSE {

	protected String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	protected ServiceConnection getServiceConnection() throws IOException {
		return new ServiceConnectionSE(url);
	}
}
