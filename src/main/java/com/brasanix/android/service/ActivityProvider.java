package com.brasanix.android.service;

import com.brasanix.android.ui.activity.model.ShareInfo;

/**
 * Returns share descriptors, either a default one or one looked up by name.
 */
public interface ActivityProvider {
    ShareInfo getDefaultActivity();
    ShareInfo getActivityByName(String name);
}
