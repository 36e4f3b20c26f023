/*
 * Receives a single text result, such as a dialog's entered words.
 */
package com.brasanix.android.ui.callback;

public abstract interface StringCallback {
    public abstract void onResult(String result);
}
