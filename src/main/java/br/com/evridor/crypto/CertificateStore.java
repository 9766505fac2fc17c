package br.com.evridor.crypto;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import br.com.evridor.ereader.codec.EncodingUtils;
import br.com.evridor.exception.EncryptionException;

/**
 * Opens a Base64 PKCS#12 store with its password and reads one alias's key and certificate.
 */
public class CertificateStore {

	private final KeyStore store;
	private final String password;
	private final String alias;

	public CertificateStore(String pkcs12Base64, String password, String alias) {
		this.password = password;
		this.alias = alias;
		try {
			store = KeyStore.getInstance("PKCS12");
			store.load(new ByteArrayInputStream(EncodingUtils.decodeBase64(pkcs12Base64)), password.toCharArray());
		} catch (Exception e) {
			throw new EncryptionException("could not open the PKCS#12 store", e);
		}
	}

	public PrivateKey getPrivateKey() {
		try {
			return (PrivateKey) store.getKey(alias, password.toCharArray());
		} catch (Exception e) {
			throw new EncryptionException("could not read the private key of " + alias, e);
		}
	}

	public X509Certificate getCertificate() {
		try {
			return (X509Certificate) store.getCertificate(alias);
		} catch (Exception e) {
			throw new EncryptionException("could not read the certificate of " + alias, e);
		}
	}
}
