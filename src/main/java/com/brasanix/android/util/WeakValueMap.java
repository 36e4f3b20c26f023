/*
 * Caches values by key in two tiers. An LruMap holds the 128 most recently used values strongly,
 * and a HashMap of WeakEntry references holds every value put. Values dropped from the LRU tier
 * stay reachable through the weak tier until they are garbage collected. Every public method is
 * synchronized and first calls expungeStale to drop entries whose values were collected.
 */
package com.brasanix.android.util;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class WeakValueMap {

    private final HashMap weakMap;
    private ReferenceQueue queue;
    private final HashMap lruMap;

    private void expungeStale() {
        WeakEntry wentry = (WeakEntry) queue.poll();
        for (; wentry != null; wentry = (WeakEntry) queue.poll())
            if (weakMap.get(wentry.key) == wentry)
                weakMap.remove(wentry.key);

    }

    public WeakValueMap() {
        weakMap = new HashMap();
        queue = new ReferenceQueue();
        lruMap = new LruMap(this);
    }

    public final synchronized Object get(Object obj) {
        expungeStale();
        Object obj1 = lruMap.get(obj);
        // A hit in the weak tier is not put back into the LRU tier.
        if (obj1 == null) {
            WeakEntry wentry = (WeakEntry) weakMap.get(obj);
            return wentry != null ? wentry.get() : null;
        } else {
            return obj1;
        }
    }

    public final synchronized Object put(Object obj, Object obj1) {
        expungeStale();
        lruMap.put(obj, obj1);
        WeakEntry wentry = (WeakEntry) weakMap.put(obj, new WeakEntry(obj,
                obj1, queue));
        // Returns the previous value only if it has not yet been collected.
        return wentry != null ? wentry.get() : null;
    }

    public final synchronized boolean containsKey(Object obj) {
        expungeStale();
        if (lruMap.containsKey(obj))
            return true;
        WeakEntry wentry = (WeakEntry) weakMap.get(obj);
        return wentry != null && wentry.get() != null;
    }

}
