/*
 * Exercises ImageCache's disk and memory caching against images served by the test backend. Static
 * preloads file an image under its name, with any _xgsize part replaced by the requested size.
 * loadBitmap keeps one Bitmap per URL and size. Files are checked by their first two bytes, which
 * are the PNG or JPEG signature.
 */
package com.brasanix.android.ui.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The image file cache (magic action animations, covers) and the app icons' memory cache. */
@RunWith(BackendTestRunner.class)
public class ImageCacheTest {
	private static final String DIR = "/brasanix/imageCache/";
	private Context context;
	/**
	 * Unique per test run, so no file from an earlier run is already in the cache; that would make
	 * a fetch look needless.
	 */
	private String name;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Clearing the static field makes the next getInstance build a new cache with this test's
		// context.
		Field f = ImageCache.class.getDeclaredField("instance"); // it keeps the first caller's context
		f.setAccessible(true);
		f.set(null, null);
		name = "c" + System.nanoTime();
	}

	private static byte[] head(String path) throws Exception {
		byte[] all = Files.readAllBytes(new File(path).toPath());
		// Fails with an index error if the file holds fewer than two bytes.
		return new byte[] {all[0], all[1]};
	}

	@Test
	public void aPreloadedImageIsFiledUnderItsSizedName() throws Exception {
		assertTrue(ImageCache.preloadImage("http://sns.example/img/" + name + "_xgsize.png", "320x480"));
		String path = ImageCache.getCachedImagePath(name + "_320x480.png");
		assertEquals(FileUtil.getExternalStoragePath() + DIR + name + "_320x480.png", path);
		assertArrayEquals(new byte[] {(byte) 0x89, 'P'}, head(path));
		// A full URL carrying the sized name finds the same file as the bare name; the unsized
		// name finds none.
		assertEquals(path, ImageCache.getCachedImagePath("http://sns.example/img/" + name + "_320x480.png"));
		assertNull(ImageCache.getCachedImagePath(name + "_xgsize.png"));
	}

	@Test
	public void aFailedDownloadFilesNothing() {
		assertFalse(ImageCache.preloadImage("http://sns.example/none/" + name + ".gif", "320x480"));
		assertNull(ImageCache.getCachedImagePath(name + ".gif"));
	}

	@Test
	public void anImageAlreadyOnFileIsNotFetchedAgain() throws Exception {
		File dir = new File(FileUtil.getExternalStoragePath() + DIR);
		dir.mkdirs();
		// Two bytes that are not an image; they survive only if preloadImage skips the fetch.
		Files.write(new File(dir, name + ".gif").toPath(), new byte[] {'k', 'e'});
		assertTrue(ImageCache.preloadImage("http://sns.example/img/" + name + ".gif", "320x480"));
		assertArrayEquals(new byte[] {'k', 'e'}, head(dir + "/" + name + ".gif"));
	}

	@Test
	public void eachSizeOfAnImageIsKeptInMemoryAndFiledInItsSuffixsFormat() throws Exception {
		ImageCache cache = ImageCache.getInstance(context);
		String url = "http://sns.example/img/" + name + "_xgsize.jpg";
		Bitmap small = cache.loadBitmap(url, "48x48");
		assertNotNull(small);
		// The same URL and size return the same object from memory; another size returns another
		// object.
		assertSame(small, cache.loadBitmap(url, "48x48"));
		assertNotSame(small, cache.loadBitmap(url, "96x96"));
		String dir = FileUtil.getStoragePath(context) + DIR;
		// The server sends PNG for every image, yet the .jpg name is filed as JPEG, so the file's
		// format follows the name's suffix.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head(dir + name + "_48x48.jpg"));
		assertNotNull(cache.loadBitmap("http://sns.example/img/" + name + ".png", "48x48"));
		assertArrayEquals(new byte[] {(byte) 0x89, 'P'}, head(dir + name + ".png"));
	}
}
