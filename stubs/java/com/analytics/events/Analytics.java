// Stand-in for the third-party usage-analytics SDK (a Flurry-style agent: start/end session, log
// named events with optional parameters). No registry serves it; this writes the sessions and
// events to the Android log instead of sending them to the vendor.
package com.analytics.events;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Analytics {

	private static final String TAG = "Analytics";

	private static String apiKey;

	private Analytics() {
	}

	public static synchronized void startSession(Context context, String key) {
		apiKey = key;
		Log.i(TAG, "session start " + key + " (" + context.getClass().getName() + ")");
	}

	public static synchronized void endSession(Context context) {
		Log.i(TAG, "session end (" + context.getClass().getName() + ")");
	}

	public static void logEvent(String name) {
		logEvent(name, null);
	}

	public static void logEvent(String name, Map<String, String> params) {
		Log.i(TAG, "event " + name + " " + (params == null ? "{}" : params) + " key=" + apiKey);
	}
}
