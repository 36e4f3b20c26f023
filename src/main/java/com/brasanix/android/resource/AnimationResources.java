package com.brasanix.android.resource;

import com.brasanix.android.R;

import java.util.HashMap;

/**
 * The magic action animations bundled with the app, keyed by the animation file name that a magic
 * action names as its source.
 */
public final class AnimationResources {

	private static AnimationResources instance;

	private static final HashMap<String, Integer> animations = new HashMap<String, Integer>();

	private AnimationResources() {
		animations.put("magic_1.gif", R.drawable.magic_1);
		animations.put("magic_2.gif", R.drawable.magic_2);
		animations.put("magic_3.gif", R.drawable.magic_3);
		animations.put("magic_4.gif", R.drawable.magic_4);
	}

	/**
	 * Fills the table on the first call; getAnimations reads it after that.
	 */
	public static synchronized AnimationResources getInstance() {
		if (instance == null) {
			instance = new AnimationResources();
		}
		return instance;
	}

	public static HashMap<String, Integer> getAnimations() {
		return animations;
	}
}
