// Stand-in for kSOAP2's org.ksoap2.transport.ServiceConnection (the app's copy was obfuscated):
// a connection to the SOAP endpoint. setRequestProperty(key, value) sets a request header.
package org.ksoap2.transport;

public interface ServiceConnection {

	void setRequestProperty(String key, String value);
}
