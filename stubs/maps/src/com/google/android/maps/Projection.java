// A plain stand-in for the com.google.android.maps add-on (a map renderer that no registry serves),
// written from the app's callers: turns a GeoPoint into pixels on the MapView (Web Mercator, 256-pixel
// tiles, the view's centre at the map's centre).
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** Writes the point's pixel position on the view into out (a new Point when out is null). */
	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		double worldSize = 256.0 * Math.pow(2, mapView.zoom);
		GeoPoint center = mapView.center != null ? mapView.center : new GeoPoint(0, 0);
		double dx = worldX(in, worldSize) - worldX(center, worldSize);
		double dy = worldY(in, worldSize) - worldY(center, worldSize);
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + dx);
		out.y = (int) Math.round(mapView.getHeight() / 2.0 + dy);
		return out;
	}

	private static double worldX(GeoPoint p, double worldSize) {
		return (p.getLongitudeE6() / 1e6 + 180.0) / 360.0 * worldSize;
	}

	private static double worldY(GeoPoint p, double worldSize) {
		double lat = Math.max(-85.05112878, Math.min(85.05112878, p.getLatitudeE6() / 1e6));
		double sin = Math.sin(Math.toRadians(lat));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}
}
