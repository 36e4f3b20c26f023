/*
 * Checked throwable type that adds nothing to Throwable.
 */
package com.brasanix.android.error;

public final class CacheException extends Throwable {

}
