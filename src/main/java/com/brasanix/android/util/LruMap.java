/*
 * Access-ordered map that drops its least recently used entry once it holds more than 128, so get
 * refreshes an entry's place; WeakValueMap uses it as its strong tier.
 */
package com.brasanix.android.util;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {

    private WeakValueMap     owner;
    private final int      maxSize = 128;

    LruMap(WeakValueMap weakvaluemap) {
        super(16, 0.75F, true);
        owner = weakvaluemap;
    }

    protected final boolean removeEldestEntry(java.util.Map.Entry entry) {
        return size() > maxSize;
    }
}
