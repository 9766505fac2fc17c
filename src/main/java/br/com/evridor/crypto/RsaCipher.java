package br.com.evridor.crypto;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

import br.com.evridor.exception.EncryptionException;

/**
 * RSA with PKCS#1 v1.5 padding.
 */
public class RsaCipher {

	public static byte[] encryptWithPublicKey(PublicKey key, byte[] data) throws EncryptionException {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException("RSA encryption failed", e);
		}
	}
}
