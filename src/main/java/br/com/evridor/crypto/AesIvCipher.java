package br.com.evridor.crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import br.com.evridor.exception.EncryptionException;

/**
 * AES-CBC with PKCS#5 padding where the 16-byte IV travels in front of the ciphertext.
 */
public class AesIvCipher {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static final SecureRandom RANDOM = new SecureRandom();

	/** Encrypts under a fresh random IV; the result is IV followed by ciphertext. */
	public static byte[] encryptWithRandomIv(byte[] key, byte[] data) throws EncryptionException {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(data);
			byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw new EncryptionException("AES encryption failed", e);
		}
	}

	/** Decrypts IV-prefixed data made by encryptWithRandomIv. */
	public static byte[] decryptWithPrefixedIv(byte[] key, byte[] data) throws EncryptionException {
		if (data.length < IV_LENGTH)
			throw new EncryptionException("AES data shorter than its IV");
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
			return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException("AES decryption failed", e);
		}
	}
}
