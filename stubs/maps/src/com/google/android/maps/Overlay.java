// A plain stand-in for the com.google.android.maps add-on (a map renderer that no registry serves),
// written from the app's callers: something that a MapView draws over its background.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	/** Draws this overlay on the map; MapView calls it once with shadow true, then with false. */
	public abstract void draw(Canvas canvas, MapView mapView, boolean shadow);
}
