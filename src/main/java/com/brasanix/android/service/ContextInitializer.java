/*
 * Single hook that hands an Android Context to its implementer.
 */
package com.brasanix.android.service;

import android.content.Context;

public interface ContextInitializer {

    void initialize(Context context);
}
