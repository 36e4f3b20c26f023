/*
 * Receives a text message result through a single callback method.
 */
package com.brasanix.android.ui.callback;

public interface MessageCallback {
    public abstract void onMessage(String result);
}
