/*
 * Keeps one shared tracker whose public fields hold the latest coordinates. Creating it through
 * any of the three static accessors calls startLocationUpdates once. That seeds the fields from
 * the last known network fix, else GPS, and sends a local "location" broadcast. It then registers
 * a LocationUpdateListener that keeps overwriting the fields. Code receiving "location" reads
 * latitude, longitude and lastLocation from here.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import br.com.evridor.loja.util.AppHelper;

public class LocationTracker {
	public LocationManager locationManager;
	public LocationListener listener;

	public double latitude;
	public double longitude;
	public Location lastLocation;

	private static LocationTracker instance = null;
	public Context context;

	public boolean hasLocation = false;

	public boolean updatesRequested = false;

	public LocationTracker(Context context) {
		this.context = context;
	}

	public static LocationTracker getInstance() {
		if (instance == null) {
			instance = initInstance(AppHelper.appContext);
		}
		return instance;
	}

	/**
	 * Any exception from startLocationUpdates is swallowed after instance is assigned, so a
	 * tracker is still returned, with updatesRequested possibly false.
	 */
	public static LocationTracker initInstance(Context c) {
		System.currentTimeMillis();
		try {
			if (instance == null) {
				instance = new LocationTracker(c);
				instance.startLocationUpdates();
			}
		} catch(Exception e) {

		}
		return instance;
	}

	/**
	 * The context matters only when this call creates the instance.
	 */
	public static LocationTracker obtainInstance(Context ctx) {
		if (instance == null) {
			instance = initInstance(ctx);
		}
		return instance;
	}

	public void startLocationUpdates() {
		locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
		listener = new LocationUpdateListener(this);

		// Prefer the last network fix, fall back to GPS
		Location networkLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (networkLoc == null) {
			networkLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}

		if (networkLoc != null) {
			hasLocation = true;
			latitude = networkLoc.getLatitude();
			longitude = networkLoc.getLongitude();
			lastLocation = networkLoc;

			Intent intent = new Intent("location");
			android.support.v4.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
		}

		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);

		if (locationManager.getBestProvider(criteria, true) != null) {
			// Asks for updates at 1 ms and 1 m minimums from the best enabled coarse provider;
			// with none enabled, no listener is registered.
			locationManager.requestLocationUpdates(locationManager.getBestProvider(criteria, true), 1L, 1.0f, listener);
			updatesRequested = true;
		}
	}
}
