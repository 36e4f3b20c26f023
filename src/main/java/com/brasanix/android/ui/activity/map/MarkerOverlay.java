/*
 * Draws a bitmap on a map at a geographic point, shifted by a fixed pixel offset.
 */
package com.brasanix.android.ui.activity.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

public final class MarkerOverlay extends Overlay {
	private GeoPoint gp;
	private Bitmap bmp;
	private Point offset;

	public MarkerOverlay(GeoPoint gp, Bitmap bmp, Point offset) {
		this.gp = gp;
		this.bmp = bmp;
		this.offset = offset;
	}

	@Override
	public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Draws only in the non-shadow pass, so the bitmap is painted once per frame.
		if (!shadow) {
			Projection pj = mapView.getProjection();
			if ((this.gp == null) || (this.bmp == null)) {
				return;
			}
			// Changes the point into screen pixels on each draw, so the marker follows panning and
			// zooming; with offset (0,0), the bitmap's top-left corner sits on the point.
			Point po = pj.toPixels(this.gp, null);
			canvas.drawBitmap(this.bmp, po.x + this.offset.x,
					po.y + this.offset.y, null);
		}
	}
}
