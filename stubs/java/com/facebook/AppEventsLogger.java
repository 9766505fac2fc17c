// Stand-in for com.facebook.AppEventsLogger of the Facebook Android SDK 3.x (not served as a plain
// jar). activateApp logs the "app activated" event locally; nothing is sent.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + applicationId + " " + context.getPackageName());
	}
}
