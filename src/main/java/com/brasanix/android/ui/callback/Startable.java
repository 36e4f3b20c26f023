/*
 * A prepared action that starts its work when execute() is called.
 */
package com.brasanix.android.ui.callback;

public abstract interface Startable {
    public abstract void execute();
}
