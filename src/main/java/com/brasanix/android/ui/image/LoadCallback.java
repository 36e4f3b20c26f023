/*
 * Callback that receives whether a load succeeded and its result code.
 */
package com.brasanix.android.ui.image;

public interface LoadCallback {
    void onResult(boolean ok, int resultCode);
}
