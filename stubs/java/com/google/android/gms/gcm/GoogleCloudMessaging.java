// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google Play services GCM, not
// served). A device service: register() hands out a registration id derived from the sender ids
// and the app's package, without any network; getMessageType() reads the message type extra.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleCloudMessaging {

	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	private static GoogleCloudMessaging instance;

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null)
			instance = new GoogleCloudMessaging(context);
		return instance;
	}

	public String getMessageType(Intent intent) {
		if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
			return null;
		String type = intent.getStringExtra("message_type");
		return type != null ? type : MESSAGE_TYPE_MESSAGE;
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0)
			throw new IllegalArgumentException("No senderIds");
		StringBuilder key = new StringBuilder(context.getPackageName());
		for (String id : senderIds)
			key.append(',').append(id);
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.toString().getBytes("UTF-8"));
			StringBuilder regId = new StringBuilder("APA91");
			for (byte b : digest)
				regId.append(String.format("%02x", b));
			return regId.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IOException("SERVICE_NOT_AVAILABLE", e);
		}
	}
}
