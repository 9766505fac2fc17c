// Stand-in for com.google.android.maps.MapActivity of the Google APIs add-on (maps v1, not served):
// an Activity that subclasses tell whether a route is shown.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
