/*
 * Prepares sign-in material. buildSignInData packs a 16-byte device key, the username and a
 * fingerprint into one buffer, encrypts it with a given RSA public key and stores the result as
 * Base64. loadAuthKeys and loadLicenseKeys store a key pair's public key as Base64 and its private
 * key AES-encrypted under a device key. All strings start empty, so fields not yet loaded read as
 * "" rather than null.
 */
package br.com.evridor.drm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;

import br.com.evridor.crypto.AesIvCipher;
import br.com.evridor.crypto.RsaCipher;
import br.com.evridor.crypto.RsaKeys;
import br.com.evridor.exception.EncryptionException;
import br.com.evridor.ereader.codec.EncodingUtils;

public class SignInData extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String authProvider = "AdobeID";

	private String signInData = "";

	private String publicAuthKey = "";

	private String encryptedPrivateAuthKey = "";

	private String publicLicenseKey = "";

	private String encryptedPrivateLicenseKey = "";

	/**
	 * @return the signInData
	 */
	public String getSignInData() {
		return this.signInData;
	}

	/**
	 * An EncryptionException propagates to the caller. Because the public key is assigned first, a
	 * failure in the encryption step leaves publicLicenseKey updated while the private field keeps
	 * its old value.
	 */
	public void loadLicenseKeys(final RsaKeys keys, final byte[] deviceKey) throws EncryptionException {
		this.publicLicenseKey = keys.getPublicKeyBase64();
		this.encryptedPrivateLicenseKey = new String(
				EncodingUtils.encodeBase64(AesIvCipher.encryptWithRandomIv(deviceKey, keys.getPrivateKeyEncoded())));
	}

	/**
	 * @param publicAuthKey
	 *            the publicAuthKey to set
	 */
	public void setPublicAuthKey(final String publicAuthKey) {
		this.publicAuthKey = publicAuthKey;
	}

	public void buildSignInData(final byte[] deviceKey, final String username, final String fingerprint,
			final PublicKey licenseServicePublicKey) {
		// A null deviceKey fails here with NullPointerException, and any length other than 16 is
		// rejected before anything is written.
		if (deviceKey.length != 16) {
			throw new IllegalArgumentException("O device key tem que ter 16 bytes de tamanho");
		}
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			buffer.write(deviceKey);

			final byte[] userBytes = username.getBytes();
			// Each string is prefixed by its byte count in a single byte. write(int) keeps only
			// the low eight bits, so lengths must stay under 256, and getBytes uses the platform
			// default charset.
			buffer.write(userBytes.length);
			buffer.write(userBytes);

			final byte[] fpBytes = fingerprint.getBytes();
			buffer.write(fpBytes.length);
			buffer.write(fpBytes);

			// For example, username "alice" (5 bytes) and a 20-byte fingerprint give 16 + 1 + 5 +
			// 1 + 20 = 43 bytes to encrypt.
			final byte[] encryptedBytes = RsaCipher.encryptWithPublicKey(licenseServicePublicKey, buffer.toByteArray());

			this.signInData = new String(EncodingUtils.encodeBase64(encryptedBytes));
		} catch (final IOException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Um dos argumentos passados tem um valor ilegal!");
		} catch (final EncryptionException e) {
			throw new IllegalArgumentException("A chave publica eh invalida!");
		}
	}

	/**
	 * @return the publicAuthKey
	 */
	public String getPublicAuthKey() {
		return this.publicAuthKey;
	}

	/**
	 * Follows the same pattern as loadLicenseKeys for the auth pair. Unlike buildSignInData, it
	 * makes no length check on deviceKey itself.
	 */
	public void loadAuthKeys(final RsaKeys rsaKeys, final byte[] deviceKey) throws EncryptionException {
		this.publicAuthKey = rsaKeys.getPublicKeyBase64();
		this.encryptedPrivateAuthKey = new String(
				EncodingUtils.encodeBase64(AesIvCipher.encryptWithRandomIv(deviceKey, rsaKeys.getPrivateKeyEncoded())));
	}

	/**
	 * @param encryptedPrivateAuthKey
	 *            the encryptedPrivateAuthKey to set
	 */
	public void setEncryptedPrivateAuthKey(final String encryptedPrivateAuthKey) {
		this.encryptedPrivateAuthKey = encryptedPrivateAuthKey;
	}

	/**
	 * @return the encryptedPrivateAuthKey
	 */
	public String getEncryptedPrivateAuthKey() {
		return this.encryptedPrivateAuthKey;
	}

	/**
	 * @param publicLicenseKey
	 *            the publicLicenseKey to set
	 */
	public void setPublicLicenseKey(final String publicLicenseKey) {
		this.publicLicenseKey = publicLicenseKey;
	}

	/**
	 * @return the publicLicenseKey
	 */
	public String getPublicLicenseKey() {
		return this.publicLicenseKey;
	}

	/**
	 * @param encryptedPrivateLicenseKey
	 *            the encryptedPrivateLicenseKey to set
	 */
	public void setEncryptedPrivateLicenseKey(final String encryptedPrivateLicenseKey) {
		this.encryptedPrivateLicenseKey = encryptedPrivateLicenseKey;
	}

	/**
	 * @return the encryptedPrivateLicenseKey
	 */
	public String getEncryptedPrivateLicenseKey() {
		return this.encryptedPrivateLicenseKey;
	}

	/**
	 * @param signInData
	 *            the signInData to set
	 */
	public void setSignInData(final String signInData) {
		this.signInData = signInData;
	}

	@Override
	public String toString() {
		// Each field starts on a new line, and the private keys appear in their encrypted Base64
		// form.
		return "SignIn [encryptedPrivateAuthKey=" + this.encryptedPrivateAuthKey + ",\n encryptedPrivateLicenseKey="
				+ this.encryptedPrivateLicenseKey + ",\n publicAuthKey=" + this.publicAuthKey + ",\n publicLicenseKey="
				+ this.publicLicenseKey + ",\n signInData=" + this.signInData + "]";
	}

}
