/*
 * Runs under the backend runner and checks that the app name read through getString equals the
 * resource table's text, and that the application has the expected package name.
 */
package com.brasanix.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(BackendTestRunner.class)
public class ResourcesTest {
	@Test
	public void appNameComesFromTheResourceTable() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(context.getString(R.string.app_name), context.getResources().getText(R.string.app_name).toString());
		assertEquals("com.brasanix.android", context.getPackageName());
	}
}
