// A plain stand-in for the com.google.android.maps add-on (a map renderer that no registry serves),
// written from the app's callers: moves the centre of a MapView and sets its zoom level.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Centres the map on the point (at once: the stand-in draws no animation). */
	public void animateTo(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	/** Sets the zoom level, kept within 1 to 21; returns it. */
	public int setZoom(int zoomLevel) {
		mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
		mapView.invalidate();
		return mapView.zoom;
	}
}
