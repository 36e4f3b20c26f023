/*
 * Picks whether easing shapes the start, the end or both ends of a curve.
 */
package com.brasanix.android.ui.animation;

public enum EaseMode {
    IN, OUT, INOUT
}
