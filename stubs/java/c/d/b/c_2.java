// Stand-in for the obfuscated kSOAP2 org.ksoap2.transport.HttpTransportSE (as c.d.b.c_2):
// the HTTP transport to one SOAP endpoint URL, opening a service connection per request.
package c.d.b;

import java.io.IOException;

public class c_2 {

	protected String url;

	public c_2(String url) {
		this.url = url;
	}

	protected h getServiceConnection() throws IOException {
		return new i(url);
	}
}
