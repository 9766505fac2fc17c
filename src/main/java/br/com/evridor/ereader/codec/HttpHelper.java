package br.com.evridor.ereader.codec;

import java.util.Date;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;

/** Nonce and expiration values for the DRM request messages. */
public class HttpHelper {

	/** Messages expire 15 minutes after they are built. */
	private static final long EXPIRY_MILLIS = 15 * 60 * 1000;

	/** A fresh Base64 nonce. */
	public static String nextId() {
		return new String(EncodingUtils.encodeBase64(AdeptUtil.nextNonce()));
	}

	/** The expiration date of a message built now. */
	public static String formatExpiryDate() {
		return AdeptXml.formatDate(new Date(System.currentTimeMillis() + EXPIRY_MILLIS));
	}
}
