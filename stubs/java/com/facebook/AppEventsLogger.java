// Stand-in for com.facebook.AppEventsLogger of the Facebook Android SDK 3.x (not served as a plain
// jar). activateApp records the "app activated" event locally and logs it; nothing is sent.
package com.facebook;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {

	private static final List<String> activations = new ArrayList<String>();

	public static synchronized void activateApp(Context context, String applicationId) {
		activations.add(applicationId + "/" + context.getPackageName());
		Log.i("AppEventsLogger", "activateApp " + applicationId + " " + context.getPackageName()
				+ " (#" + activations.size() + ")");
	}

	/** Activations recorded so far, as "applicationId/package". */
	public static synchronized List<String> getActivations() {
		return new ArrayList<String>(activations);
	}
}
