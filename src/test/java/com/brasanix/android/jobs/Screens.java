package com.brasanix.android.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.CoreTestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the screen-driven job tests share: a bounded wait that also runs the app's delayed posts, the shown tip, the next screen. */
final class Screens {
	private Screens() {
	}

	/** Like CoreTestSupport.until, but moves the main looper's clock on too, so the app's postDelayed work (tips, 100 ms posts) runs. */
	static boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/**
	 * Whether the rows that the list's adapter gives change within ms while the screen's thread doesn't run, as when a
	 * load thread changes the shown list itself: the list view, told of nothing, throws on its next layout.
	 */
	static boolean rowsChangeOffTheScreensThread(ListView list, long ms) throws InterruptedException {
		List<Object> shown = rows(list.getAdapter());
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			try {
				if (!rows(list.getAdapter()).equals(shown)) {
					return true;
				}
			} catch (RuntimeException changedWhileRead) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	private static List<Object> rows(Adapter adapter) {
		List<Object> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(adapter.getItem(i));
		}
		return rows;
	}

	/** The text of the tip or alert (TipView) shown in the frame, or "" when none is shown. */
	static String tip(ViewGroup frame) {
		for (int i = 0; i < frame.getChildCount(); i++) {
			View child = frame.getChildAt(i);
			if ("BRASANIX_TIP_ALERT_TAG".equals(child.getTag())) {
				return ((TextView) child.findViewById(R.id.tipText)).getText().toString();
			}
		}
		return "";
	}

	/** Waits until the shown tip has the text, then lets it go away, so that the next one can show. */
	static boolean tipShown(ViewGroup frame, String text) throws InterruptedException {
		boolean shown = until(() -> tip(frame).equals(text), 10000);
		until(() -> tip(frame).isEmpty(), 20000);
		return shown;
	}

	/** Creates the activity that the app started last, with the intent it gave. */
	static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The phone's last known (GPS) location and its GSM cell, as LocationHelper reads them. */
	static void deviceAt(double lat, double lng) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(20871, 10342);
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(cell);
	}

	/** Whether the image view shows the picture that the app put in its background, with no src drawn over it. */
	static boolean showsItsBackground(ImageView view) {
		return view.getDrawable() == null && view.getBackground() != null;
	}

	/** All visible texts under the view, joined by newlines. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
