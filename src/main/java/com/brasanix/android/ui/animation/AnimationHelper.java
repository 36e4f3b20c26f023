/*
 * Declares an empty final class with no fields or methods.
 */
package com.brasanix.android.ui.animation;

public final class AnimationHelper {
}
