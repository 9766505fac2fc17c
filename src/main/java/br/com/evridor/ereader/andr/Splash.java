package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.evridor.ereader.andr.helper.Configuration;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Launcher screen. Starts the device identity service, registers for push when there is no
 * registration id yet, offers a device reset when the device id changed since the last activation,
 * and after a short delay lets SplashHandler open the shelf (or the book the launch intent names).
 */
public class Splash extends Activity
{
	/** Push sender (project) id, from the system property "ereader.gcm.sender". */
	final String SENDER_ID = System.getProperty("ereader.gcm.sender", "");

	View splashScreen;
	Handler handler;
	GoogleCloudMessaging gcmInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		splashScreen = findViewById(R.id.splashScreen);
		handler = new SplashHandler(this);

		// SplashHandler asks this service who the device is before leaving the splash.
		startService(new Intent(this, DeviceInfo.class));

		if (Configuration.pushId == null || Configuration.pushId.length() == 0)
			new PushRegistrationTask(this).execute();

		// An id other than the one saved at the last activation (HARDWARE/deviceId, AdobeTool) means
		// the device changed: reset it (DeviceResetListener then lets the handler go on) or quit.
		String activatedId = getSharedPreferences("HARDWARE", MODE_PRIVATE).getString("deviceId", null);
		if (activatedId != null && !activatedId.equals(Configuration.deviceId)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Este não é o dispositivo da última ativação. Deseja redefinir a identificação do dispositivo?");
			builder.setPositiveButton("Redefinir", new DeviceResetListener(this));
			builder.setNegativeButton("Sair", new SplashQuitListener(this));
			builder.setCancelable(false);
			builder.create().show();
		} else
			handler.sendEmptyMessageDelayed(0, 2500);
	}

	void storeRegistrationId(Context context, String regId)
	{
		Configuration.setPushId(regId);
	}
}
