/*
 * Told of a state change, with old and new states and rotation.
 */
package com.brasanix.android.ui.callback;

public interface StateChangeListener {
    public abstract void onStateChanged(int oldState, int newState, boolean rotated);
}
