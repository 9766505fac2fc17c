/*
 * Wraps the static Tracker calls for analytics. The constructor starts the tracker with a fixed
 * property ID, start opens a session keyed by the logged user's client ID, send records events,
 * and stop shuts the tracker down. Every call swallows any exception, so tracking failures never
 * reach callers.
 */
package br.com.evridor.ereader.andr.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import br.analytics.dispatch.Tracker;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

public class GoogleAnalytics {

	public GoogleAnalytics(Context ctx) {

		try {
			Tracker.start(ctx, "UA-40776704-5");
		} catch (Exception e) {
		}
	}

	public void send(String category, String action) {

		try {
			Tracker.trackEvent(category, action);
		} catch (Exception e) {
		}
	}

	public void send(String category, String action, String... options) {
		try {
			Tracker.trackEvent(category, action, options);
		} catch (Exception e) {
		}
	}

	public void start() {
		try {
			// Used when the DAO, the logged user or its client ID is null.
			String clientID = "convidado";

			if (DatabaseHelper.getInstance().shelfDao != null) {
				User loggedUser = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
				if (loggedUser != null && loggedUser.getClientID() != null) {
					clientID = loggedUser.getClientID();
				}
			}

			// The session carries the product, "Android", the OS release and
			// Configuration.versionName as extra values.
			Tracker.startSession(clientID, new String[]{Build.PRODUCT, "Android", Build.VERSION.RELEASE, Configuration.versionName});
		} catch (Exception e) {
		}
	}

	public void stop(Activity act) {
		try {
			Tracker.shutdown();
		} catch (Exception e) {
		}
	}

}
