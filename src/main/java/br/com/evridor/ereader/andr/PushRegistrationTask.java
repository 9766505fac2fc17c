/*
 * Background task that registers the device with GoogleCloudMessaging. It stores the returned ID
 * in Configuration.pushId and on the splash through storeRegistrationId, and returns a status or
 * error text.
 */
package br.com.evridor.ereader.andr;

import android.os.AsyncTask;
import android.util.Log;

import br.com.evridor.ereader.andr.helper.Configuration;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class PushRegistrationTask extends AsyncTask<Object, Object, Object>
{

	final Splash splash;

	PushRegistrationTask(Splash splash1)
	{
		super();
		splash = splash1;
	}

	protected Object doInBackground(Object aobj[])
	{
		Object obj;
		try
		{
			// The messaging instance is created once and kept on the splash, so it is reused
			// afterwards.
			if(splash.gcmInstance == null)
				splash.gcmInstance = GoogleCloudMessaging.getInstance(splash);
	
			Configuration.pushId = splash.gcmInstance.register(splash.SENDER_ID);
			obj = "Device registered, registration id=" + Configuration.pushId;
			Log.i("GCMDemo", "" + ((String) (obj)));
			splash.storeRegistrationId(splash, Configuration.pushId);
		}
		catch(IOException ioexception)
		{
			// If register throws, pushId is left unchanged and only the error text is returned.
			obj = "Error :" + ioexception.getMessage();
			Log.i("GCMDemo", "" + obj);
		}
		return obj;
	}
}
