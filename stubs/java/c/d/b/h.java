// Stand-in for the obfuscated kSOAP2 org.ksoap2.transport.ServiceConnection (as c.d.b.h):
// a connection to the SOAP endpoint. a(key, value) sets a request header.
package c.d.b;

public interface h {

	void a(String key, String value);
}
