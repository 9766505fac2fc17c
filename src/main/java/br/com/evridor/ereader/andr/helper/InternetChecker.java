package br.com.evridor.ereader.andr.helper;

import android.content.Context;

import br.com.beldelix.AppUtils;

/**
 * Tells whether the device has a network connection (mobile or wi-fi).
 */
public class InternetChecker {

	private static InternetChecker instance;

	public static synchronized InternetChecker getInstance() {
		if (instance == null) {
			instance = new InternetChecker();
		}
		return instance;
	}

	public boolean status(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}
}
