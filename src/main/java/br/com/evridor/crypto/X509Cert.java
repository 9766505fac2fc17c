package br.com.evridor.crypto;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import br.com.evridor.ereader.codec.EncodingUtils;

/**
 * Holds at most one X509Certificate. After the no-argument constructor it stays null until set or
 * parsed, and getEncoded and toBase64String then throw NullPointerException.
 */
public class X509Cert{

	private X509Certificate certificate = null;

	public X509Cert(){}
	
	public X509Cert(X509Certificate xcert){
		setCertificate(xcert);
	}

	public X509Cert(String base64Cert) throws CertificateException {
		parseBase64(base64Cert);
	}
	
	public X509Cert(byte[] cert) throws CertificateException{
		parseDer(cert);
	}

	public X509Certificate getCertificate(){
		return certificate;
	}

	public void parseBase64(String base64Cert) throws CertificateException {
		byte[] der = EncodingUtils.decodeBase64(base64Cert);
		parseDer(der);
	}

	public void setCertificate(X509Certificate xcert){
		certificate = xcert;
	}

	/**
	 * The field is assigned only after generateCertificate returns. A CertificateException leaves
	 * the previously held certificate in place.
	 */
	public void parseDer(byte[] derCert) throws CertificateException {
		ByteArrayInputStream stream = new ByteArrayInputStream(derCert);
		 
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		// generateCertificate reads only the first certificate in the stream. The cast holds
		// because the "X.509" factory returns X509Certificate.
		certificate = (X509Certificate)cf.generateCertificate(stream);
	}
	
	public byte[] getEncoded() throws CertificateEncodingException{
		return certificate.getEncoded();
	}

	public String toBase64String() throws CertificateEncodingException {
		return new String(EncodingUtils.encodeBase64(getEncoded()));
	}

	@Override
	public String toString(){
		return "X509Cert [certificate=" + certificate + "]";
	}
	
	
	/**
	 * The re-encoded result is discarded, so this only shows that parsing and encoding complete
	 * without throwing.
	 */
	public static void main(String[] args) throws CertificateException {

		String adeptCert = "MIIDGDCCAoGgAwIBAgIGASfO+C+3MA0GCSqGSIb3DQEBBQUAMHwxKzApBgNVBAMTImh0dHA6Ly9hZGVhY3RpdmF0ZS5hZG9iZS5jb20vYWRlcHQxGzAZBgNVBAsTEkRpZ2l0YWwgUHVibGlzaGluZzEjMCEGA1UEChMaQWRvYmUgU3lzdGVtcyBJbmNvcnBvcmF0ZWQxCzAJBgNVBAYTAlVTMB4XDTEwMDQwNTE3MTUyM1oXDTIwMDQwNTE3MTUyM1owODE2MDQGA1UEAxMtdXJuOnV1aWQ6OTE0ZDY1ZGYtNDk5Yi00NjI1LTg2MmMtYTYyZjU0NzE0MDk5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnCSw+xI6IXmVIFRu4iesuFjxNlJNNP5iumEiGv2cCqDZHVcAwPueooARQv3PL2Chu7n4vUEfSc+N9zne/zFrRLmzP20Lf4sgXRyZlZ5Rh6G2wvjl1bxoYI5t+j0XRFsonWkQmsz9dihEe6ZIYDQvhkGr/rAbM5jV+0xYq5j/MHwIDAQABo4HoMIHlMIG0BgNVHSMEgawwgamAFPUT9fSvpcxdN4XvtE+O4QlZD4XQoYGKpIGHMIGEMQswCQYDVQQGEwJVUzEjMCEGA1UEChMaQWRvYmUgU3lzdGVtcyBJbmNvcnBvcmF0ZWQxGzAZBgNVBAsTEkRpZ2l0YWwgUHVibGlzaGluZzEzMDEGA1UEAxMqQWRvYmUgQ29udGVudCBTZXJ2ZXIgQ2VydGlmaWNhdGUgQXV0aG9yaXR5ggRHarl5MAkGA1UdEwQCMAAwFAYDVR0lBA0wCwYJKoZIhvcvAgEHMAsGA1UdDwQEAwIFIDANBgkqhkiG9w0BAQUFAAOBgQAydznnt+HiwxTP4RBxSE9ZqSpGDVispJwB5iLbgl+UVNY4fNHEBJt6csqT+2batRgmOlIMc4aAqnY3LHlqv3gYP/6k14Z27oTcGe7gOjabWGaGyvEGSuc8hJ7JhI7+nKnpsPw0085V7SSxhWBIbUEmSqBkiYUiGWFFYJbGXmotoA==";

		X509Cert xc = new X509Cert(adeptCert);

		// Round-trip: parse the certificate and encode it back to base64
		xc.toBase64String();
	}
	
}
