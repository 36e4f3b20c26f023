package com.brasanix.android.resource;

import com.brasanix.android.R;

import java.util.HashMap;

/**
 * The GIF animations of the app's own screens, keyed by file name.
 */
public final class GifResources {

	private static final HashMap<String, Integer> gifMap = new HashMap<String, Integer>();

	/**
	 * Fills the table; calling it again changes nothing.
	 */
	public static synchronized void init() {
		if (gifMap.isEmpty()) {
			gifMap.put("g40.gif", R.drawable.g40);
		}
	}

	public static HashMap<String, Integer> getGifMap() {
		return gifMap;
	}
}
