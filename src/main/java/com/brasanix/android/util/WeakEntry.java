/*
 * Weak reference to a map value that also holds its key strongly. Once the value is collected and
 * the entry is queued, WeakValueMap can use the key to find the entry to remove.
 */
package com.brasanix.android.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class WeakEntry extends WeakReference {

    Object key;

    public WeakEntry(Object obj, Object obj1, ReferenceQueue referencequeue) {
        super(obj1, referencequeue);
        key = obj;
    }
}
