package com.brasanix.android.resource;

import com.brasanix.android.R;

import java.util.HashMap;

/**
 * Icons bundled with the app, keyed by the file name (with extension) that an icon URL ends in, so
 * that such an icon is shown without downloading it.
 */
public final class IconResources {

	private static IconResources instance;

	private static final HashMap<String, Integer> icons = new HashMap<String, Integer>();

	private IconResources() {
		icons.put("home_app_1_n.png", R.drawable.home_app_1_n);
		icons.put("home_app_2_n.png", R.drawable.home_app_2_n);
		icons.put("home_app_3_n.png", R.drawable.home_app_3_n);
	}

	/**
	 * Fills the table on the first call; getIcons reads it after that.
	 */
	public static synchronized IconResources getInstance() {
		if (instance == null) {
			instance = new IconResources();
		}
		return instance;
	}

	public static HashMap<String, Integer> getIcons() {
		return icons;
	}
}
