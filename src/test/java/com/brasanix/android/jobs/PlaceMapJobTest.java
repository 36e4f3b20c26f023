/*
 * Opens the detail screen for place 5 as demo, waits for its name and presses the map button. It
 * then checks the map screen: exactly one overlay, a MarkerOverlay, the place projected to within
 * one pixel of the view centre, and the back key finishing the activity.
 * SharedInstanceHolder.sharedService is set to null before login, so the test starts without a
 * shared instance.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.map.BrasaNixMapActivity;
import com.brasanix.android.ui.activity.map.MarkerOverlay;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 23: a place's map button shows the place on the map, with its marker at the centre. */
@RunWith(BackendTestRunner.class)
public class PlaceMapJobTest {

	@Test
	public void mapButtonCentresAMarkerOnThePlace() throws Exception {
		CoreTestSupport.reset();
		SharedInstanceHolder.sharedService = null;
		CoreTestSupport.login(RuntimeEnvironment.getApplication(), "demo", "123456");
		LBSLifeDetailActivity detail = Robolectric.buildActivity(LBSLifeDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LBSLifeDetailActivity.class).putExtra("id", 5)).setup().get();
		TextView name = detail.findViewById(R.id.lbsName);
		assertTrue(Screens.until(() -> name.getText().toString().equals("星光影城"), 20000));
		detail.findViewById(R.id.showMapBtn).performClick();

		BrasaNixMapActivity map = Screens.next(BrasaNixMapActivity.class);
		MapView view = map.findViewById(R.id.brasanixGoogleMap);
		assertEquals(1, view.getOverlays().size());
		assertTrue(view.getOverlays().get(0) instanceof MarkerOverlay);
		// GeoPoint takes microdegrees, so 39940000 and 116428000 are 39.94 and 116.428 degrees;
		// passing null makes toPixels create the Point.
		Point at = view.getProjection().toPixels(new GeoPoint(39940000, 116428000), null);
		// A width of zero would mean the view has not been measured, and the centre check would
		// then prove nothing.
		assertTrue(view.getWidth() > 0);
		// Half the size is compared as a double with a one-pixel tolerance, which allows for
		// rounding in the projection.
		assertTrue(at.toString(), Math.abs(at.x - view.getWidth() / 2.0) <= 1 && Math.abs(at.y - view.getHeight() / 2.0) <= 1);

		// onKeyDown must report the back key as handled and finish the map screen.
		assertTrue(map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(map.isFinishing());
	}
}
