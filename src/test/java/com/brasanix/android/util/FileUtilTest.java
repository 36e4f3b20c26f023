/*
 * Checks that FileUtil.getStoragePath uses external storage only when it is mounted writable;
 * read-only, removed and shared states fall back to the app's files directory.
 */
package com.brasanix.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.brasanix.android.BackendTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Where downloads, books and cached images are written. */
@RunWith(BackendTestRunner.class)
public class FileUtilTest {
	@Test
	public void onlyAWritableCardIsUsedElseTheAppsOwnFiles() {
		Context context = RuntimeEnvironment.getApplication();
		String own = context.getFilesDir().getAbsolutePath();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory().toString(), FileUtil.getStoragePath(context));
		for (String state : new String[] {Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_REMOVED, Environment.MEDIA_SHARED}) {
			ShadowEnvironment.setExternalStorageState(state);
			assertEquals(state, own, FileUtil.getStoragePath(context));
		}
	}
}
