// Stand-in for the third-party usage-analytics SDK (a Flurry-style agent: start/end session, log
// named events with optional parameters). No registry serves it; this keeps the events in memory
// and writes them to the Android log instead of sending them to the vendor.
package com.analytics.events;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

	private static final String TAG = "Analytics";

	/** One logged event: its name and parameters. */
	public static final class Event {
		public final String name;
		public final Map<String, String> params;

		Event(String name, Map<String, String> params) {
			this.name = name;
			this.params = params;
		}
	}

	private static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
	private static String apiKey;
	private static int openSessions;

	private Analytics() {
	}

	public static synchronized void startSession(Context context, String key) {
		apiKey = key;
		openSessions++;
		Log.i(TAG, "session start " + key + " (" + context.getClass().getName() + ")");
	}

	public static synchronized void endSession(Context context) {
		if (openSessions > 0)
			openSessions--;
		Log.i(TAG, "session end (" + context.getClass().getName() + ")");
	}

	public static void logEvent(String name) {
		logEvent(name, null);
	}

	public static void logEvent(String name, Map<String, String> params) {
		Map<String, String> copy = params == null ? Collections.<String, String> emptyMap()
				: Collections.unmodifiableMap(new HashMap<String, String>(params));
		events.add(new Event(name, copy));
		Log.i(TAG, "event " + name + " " + copy + " key=" + apiKey);
	}

	/** The events logged so far, oldest first. */
	public static List<Event> getEvents() {
		synchronized (events) {
			return new ArrayList<Event>(events);
		}
	}

	public static synchronized boolean isSessionActive() {
		return openSessions > 0;
	}
}
