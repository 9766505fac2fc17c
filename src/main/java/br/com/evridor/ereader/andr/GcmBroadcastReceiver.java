/*
 * Handles incoming GCM push intents. Each push is rebroadcast inside the app with the action taken
 * from its "action" extra and all of its extras copied. A system notification is also posted when
 * the push carries "notificationTitle". The ctx field is set in onReceive before showNotification
 * reads it.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmBroadcastReceiver extends BroadcastReceiver {
	static final String TAG = "SDR";
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	Context ctx;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);

		// Must be assigned before showNotification, which gets the NotificationManager and builds
		// the Splash intent from ctx.
		ctx = context;
		gcm.getMessageType(intent);

		showNotification(context, intent.getExtras());

		// Sets the result code that ordered-broadcast delivery passes to later receivers.
		this.setResultCode(Activity.RESULT_OK);

		Log.i("PUSH", "RECEIVED");
	}

	private void showNotification(final Context context, final Bundle extras) {
		mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		final Intent i = new Intent();
		// Each push is re-sent as a broadcast restricted to this package, so in-app receivers
		// registered for that action get the full payload.
		i.setAction(extras.getString("action"));
		i.setPackage(context.getPackageName());
		i.putExtras(extras);
		context.sendBroadcast(i);

		// A push without a title only produces the in-app broadcast. "notificationText" may be
		// null and is not checked.
		if (extras.getString("notificationTitle") != null) {

			final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.logo_p)
					.setContentTitle(extras.getString("notificationTitle")).setContentText(extras.getString("notificationText"));

			final Intent notificationIntent = new Intent(ctx, Splash.class);
			// Tapping the notification opens Splash. FLAG_IMMUTABLE keeps the PendingIntent from
			// being changed by whoever fires it.
			final PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
			mBuilder.setContentIntent(contentIntent);

			// A fixed id means each new notification replaces the previous one instead of
			// stacking.
			mNotificationManager.notify(NOTIFICATION_ID, mBuilder.getNotification());
		}
	}
}
