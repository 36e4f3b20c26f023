/*
 * Checks that LruMap keeps at most 128 keys and drops the least recently used one.
 */
package com.brasanix.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The strongly held part of WeakValueMap (the image memory cache). */
public class LruMapTest {
	@Test
	public void keepsThe128MostRecentlyUsedKeys() {
		LruMap map = new LruMap(new WeakValueMap());
		for (int i = 0; i < 128; i++) {
			map.put(i, "v" + i);
		}
		// Reading key 0 makes it the most recent, so key 1 is the oldest when key 128 arrives.
		map.get(0);
		map.put(128, "v128");
		assertEquals(128, map.size());
		assertTrue("read just now", map.containsKey(0));
		assertFalse("least recently used", map.containsKey(1));
	}
}
