/*
 * Reacts to connectivity broadcasts, acting only when an active network is connected. It then
 * sends two package-scoped broadcasts, REFRESH_LIBRARY and RELOAD_LIBRARY, and starts the WS
 * vitrine download.
 */
package br.com.evridor.ereader.andr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.WS;

public class ConnectivityReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Uses the context held by Configuration, not the one passed in, so Configuration must
		// already be initialised.
		final ConnectivityManager cm = (ConnectivityManager)Configuration.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnected()) {
			final Intent intent2 = new Intent();
			intent2.setAction("REFRESH_LIBRARY");
			intent2.setPackage(Configuration.getContext().getPackageName());
			Configuration.getContext().sendBroadcast(intent2);

			// Reuses the same Intent, so only its action changes and it stays limited to this
			// app's package.
			intent2.setAction("RELOAD_LIBRARY");
			Configuration.getContext().sendBroadcast(intent2);			
			
			new WS().startDownloadVitrine();
		}
	}
}
