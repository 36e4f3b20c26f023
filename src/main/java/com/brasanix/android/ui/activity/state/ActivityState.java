package com.brasanix.android.ui.activity.state;

import com.brasanix.android.ui.activity.BaseActivity;

/**
 * The class for holding current activity.
 * 
 */
public final class ActivityState {

	/**
	 * The isActive indicator.
	 */
	public static boolean isActive = false;
	/**
	 * The current activity.
	 */
	public static BaseActivity currentActivity = null;
}
