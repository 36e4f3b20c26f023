/*
 * Checks that WeakValueMap still finds a value past the most recent 128 while the caller holds a
 * reference to it, and lets it go otherwise.
 */
package com.brasanix.android.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The image memory cache: the last 128 values are held, older ones only while something else holds them. */
public class WeakValueMapTest {
	@Test
	public void anOlderValueIsStillFoundWhileItIsInUse() {
		WeakValueMap map = new WeakValueMap();
		List<Object> inUse = new ArrayList<>();
		// 129 puts push k0 out of the 128 strongly held; the list keeps it reachable.
		for (int i = 0; i <= 128; i++) {
			inUse.add(new Object());
			map.put("k" + i, inUse.get(i));
		}
		assertTrue(map.containsKey("k0"));
		assertSame(inUse.get(0), map.get("k0"));
	}

	@Test
	public void anOlderValueThatNothingHoldsIsLetGo() throws InterruptedException {
		WeakValueMap map = new WeakValueMap();
		// The map holds the only reference to this 64 KB array; the loop below asks for garbage
		// collection every 20 ms until it is gone, failing after 5 s.
		map.put("k0", new byte[1 << 16]);
		for (int i = 1; i <= 128; i++) {
			map.put("k" + i, "v" + i);
		}
		long deadline = System.currentTimeMillis() + 5000;
		while (map.get("k0") != null) {
			assertTrue("value was not collected", System.currentTimeMillis() < deadline);
			System.gc();
			Thread.sleep(20);
		}
	}
}
