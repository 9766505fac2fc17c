/*
 * Extends the ksoap2 HTTP transport so that each connection it opens carries an HTTP Basic
 * Authorization header built from the stored username and password. getServiceConnection creates
 * the connection for the transport's URL and adds the header before returning it.
 */
package br.com.evridor.ereader.andr.helper;

import org.kobjects.base64.Base64;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.ksoap2.transport.ServiceConnectionSE;

import java.io.IOException;

/**
 * 
 * Simple HTTP transport extension to allow basic authentication.
 * 
 */
public class HttpTransportBasicAuthSE extends HttpTransportSE {
  private String password;
  private String username;

  public HttpTransportBasicAuthSE(String url, String username, String password) {
    super(url);
    this.username = username;
    this.password = password;
  }

  /**
   * Adds the "Authorization: Basic" header to the connection when
   * username and password are set.
   */
  protected void addBasicAuthentication(ServiceConnection con) {
    // If either value is null, the connection is returned without an Authorization header.
    if (this.username != null && this.password != null) {
      StringBuffer buf = new StringBuffer(this.username);
      buf.append(':').append(this.password);
      // getBytes uses the platform default charset, so the encoding of non-ASCII credentials
      // depends on it.
      byte[] raw = buf.toString().getBytes();
      // The buffer is reused: after clearing, it holds "Basic " plus the Base64 of
      // "user:password", e.g. "a:b" becomes "Basic YTpi".
      buf.setLength(0);
      buf.append("Basic ");
      Base64.encode(raw, 0, raw.length, buf);

      con.setRequestProperty("Authorization", buf.toString());
    }
  }

  @Override
  protected ServiceConnection getServiceConnection() throws IOException {
    ServiceConnection con = new ServiceConnectionSE(this.url);
    addBasicAuthentication(con);
    return con;
  }
}
