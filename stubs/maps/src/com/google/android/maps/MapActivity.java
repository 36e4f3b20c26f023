// A plain stand-in for the com.google.android.maps add-on (a map renderer that no registry serves),
// written from the app's callers: an Activity whose subclasses say whether they show a route.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	/** Whether the activity shows a route; each map screen answers this. */
	protected abstract boolean isRouteDisplayed();
}
