package com.brasanix.android.ui.activity.config;

/**
 * The class for application global settings
 */
public final class AppSettings {

	/**
	 * 10 * 1000 = 10000. timeoutValue copies this once when the class initializes, and later
	 * changes here do not reach it.
	 */
	public static int defaultTimeout = 10 * 1000;

	public static int modeSecond = 2;
	public static int modeThird = 3;
	public static int modeFourth = 4;

	public static boolean enabled = true;

	/**
	 * Starts out with the value of {@link #defaultTimeout}.
	 */
	public static int timeoutValue = defaultTimeout;

	public static String lastKeyword = "";
}
