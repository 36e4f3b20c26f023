package com.brasanix.android.ui.activity.state;

import com.brasanix.android.model.ApiResult;

/**
 * The class for holding a shared instance.
 * 
 */
public final class SharedInstanceHolder {

	/**
	 * The shared instance.
	 */
	public static ApiResult sharedService = null;
}
