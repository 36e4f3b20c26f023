/*
 * Receives a finished ApiResult through a single callback method.
 */
package com.brasanix.android.ui.callback;

import com.brasanix.android.model.ApiResult;

public interface ObjectCallback {
    public void onResult(ApiResult res);
}
