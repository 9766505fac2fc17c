package br.com.evridor.crypto;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import br.com.evridor.ereader.codec.EncodingUtils;

/**
 * A fresh 1024-bit RSA key pair, as the device's auth and license keys.
 */
public class RsaKeys {

	private final KeyPair keyPair;

	public RsaKeys() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			keyPair = generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Base64 of the X.509 (SubjectPublicKeyInfo) encoding of the public key. */
	public String getPublicKeyBase64() {
		return new String(EncodingUtils.encodeBase64(keyPair.getPublic().getEncoded()));
	}

	/** PKCS#8 encoding of the private key. */
	public byte[] getPrivateKeyEncoded() {
		return keyPair.getPrivate().getEncoded();
	}
}
