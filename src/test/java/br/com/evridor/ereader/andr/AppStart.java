package br.com.evridor.ereader.andr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app from its launcher and plays the system's part: creates the services the app
 * starts and the activities it opens. Tests stop the services they ran with {@link #stopServices}.
 */
final class AppStart {

	static final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();

	/** Splash as the launcher starts it, in a new process: no store session left by an earlier test. */
	static Splash launch() {
		Configuration.setClientId(null);
		Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(Splash.class, i).setup().get();
	}

	/** Runs the main looper for the given seconds, creating the services started meanwhile. */
	static void run(int seconds) throws Exception {
		for (int s = 0; s < seconds * 4; s++) {
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				@SuppressWarnings("unchecked")
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
				services.add(Robolectric.buildService(c, i).create().startCommand(0, services.size() + 1));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(20);
		}
	}

	/** The activity that from started, built and shown, or null. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null)
			return null;
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	static void stopServices() {
		for (ServiceController<? extends Service> c : services)
			c.destroy();
		services.clear();
		// Covers still loading post to the UI through the configured activity; the next test's
		// application clears it, so they finish here.
		long end = System.currentTimeMillis() + 10000;
		while (imageThreadRuns() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean imageThreadRuns() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement e : stack)
				if (e.getClassName().startsWith("br.com.evridor.ereader.andr.image."))
					return true;
		return false;
	}
}
