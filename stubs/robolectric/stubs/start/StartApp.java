/*
 * Start command, not a test of the suite (its name does not end in Test): starts the stand-in servers, then
 * starts the app the way the launcher does under Robolectric (the manifest's first MAIN/LAUNCHER activity, or
 * the one named by -Dstart.launcher, built with its Application), runs the main looper until the first screen
 * has settled, prints the visible texts of that screen (and of a dialog over it) and writes a PNG of its
 * window to target/start.png (the build directory given as -DbuildDir, or -Dstart.png=FILE).
 *
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.launcher=br.com.evridor.loja.NavigationActivity
 */
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

	/** Before the test's Application (SDR) is created: its onCreate already calls the servers. */
	@BeforeClass
	public static void servers() throws Exception {
		StubServer.start();
	}

	@Test
	public void start() throws Exception {

		// what the launcher does: find the package's MAIN/LAUNCHER activities and start the chosen one
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		String wanted = System.getProperty("start.launcher");
		ResolveInfo entry = null;
		for (ResolveInfo r : found) {
			System.out.println("launcher entry: " + r.activityInfo.name + " \"" + r.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()) + "\"");
			if (entry == null && (wanted == null || wanted.equals(r.activityInfo.name)))
				entry = r;
		}
		if (entry == null)
			throw new IllegalStateException("no MAIN/LAUNCHER activity " + (wanted == null ? "" : wanted + " ") + "in the manifest");
		launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
		launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
		System.out.println("launcher: " + first.getName());
		Activity screen = Robolectric.buildActivity(first, launcher).setup().get();

		// follow the activities each screen starts until one stays (the splash hands on after its delay)
		for (int step = 0; step < 20; step++) {
			settle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null && !screen.isFinishing())
				break;
			if (next == null) {
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				if (next == null)
					break;
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			System.out.println("-> " + c.getName());
			screen = Robolectric.buildActivity(c, next).setup().get();
		}
		settle();

		View root = screen.getWindow().getDecorView();
		System.out.println("screen: " + screen.getClass().getName());
		printTexts(root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog:");
			printTexts(dialog.getWindow().getDecorView());
		}

		int w = root.getWidth(), h = root.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("start.png", new File(System.getProperty("buildDir", "target"), "start.png").getPath()));
		png.getAbsoluteFile().getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("window " + w + "x" + h + " -> " + png.getAbsolutePath());
	}

	/**
	 * Runs the main looper, and the delayed messages due in the next seconds, until nothing is left; creates
	 * and starts the services the app asked for, as the system would.
	 */
	private static void settle() throws Exception {
		for (int i = 0; i < 10; i++) {
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				@SuppressWarnings("unchecked")
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
				System.out.println("service " + c.getName());
				Robolectric.buildService(c, service).create().startCommand(0, i + 1);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void printTexts(View v) {
		if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect()))
			return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0)
				System.out.println("  " + t.toString().trim());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				printTexts(g.getChildAt(i));
		}
	}
}
