/*
 * Receives fixes from the provider registered by LocationTracker, copies them into that tracker's
 * public fields and sends a local "location" broadcast; the provider and status callbacks do
 * nothing.
 */
package br.com.evridor.loja;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

public class LocationUpdateListener implements LocationListener {
	final LocationTracker tracker;

	public LocationUpdateListener(LocationTracker tracker) {
		this.tracker = tracker;
	}

	/**
	 * Coordinates are stored before the broadcast is sent, so receivers read the new fix;
	 * hasLocation is set last.
	 */
	@Override
	public void onLocationChanged(final Location location) {
		tracker.latitude = location.getLatitude();
		tracker.longitude = location.getLongitude();
		tracker.lastLocation = location;
		Log.d("sender", "Broadcasting message");
		Intent intent = new Intent("location");
		android.support.v4.content.LocalBroadcastManager.getInstance(tracker.context).sendBroadcast(intent);
		tracker.hasLocation = true;
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}
}
