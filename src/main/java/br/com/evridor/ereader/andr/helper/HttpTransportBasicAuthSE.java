package br.com.evridor.ereader.andr.helper;

import c.c.a.a_2;
import c.d.b.c_2;
import c.d.b.h;
import c.d.b.i;

import java.io.IOException;

/**
 * 
 * Simple HTTP transport extension to allow basic authentication.
 * 
 */
public class HttpTransportBasicAuthSE extends c_2 {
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
  protected void addBasicAuthentication(h con) {
    // Only null skips the header; empty strings still produce one.
    if (this.username != null && this.password != null) {
      StringBuffer buf = new StringBuffer(this.username);
      buf.append(':').append(this.password);
      // Uses the platform default charset, so the bytes of non-ASCII credentials depend on it.
      byte[] raw = buf.toString().getBytes();
      buf.setLength(0);
      buf.append("Basic ");
      a_2.a(raw, 0, raw.length, buf);

      con.a("Authorization", buf.toString());
    }
  }

  @Override
  protected h getServiceConnection() throws IOException {
    h con = new i(this.url);
    // The header is set on every new connection, so each request carries the credentials.
    addBasicAuthentication(con);
    return con;
  }
}
