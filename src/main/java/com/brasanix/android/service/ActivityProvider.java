package com.brasanix.android.service;

import com.brasanix.android.ui.activity.model.ShareInfo;

/**
 * Asks the publisher for the reader's release and for a newer client.
 */
public interface ActivityProvider {
    ShareInfo getReaderReleaseInfo();
    ShareInfo getClientUpdateInfo(String currentVersion);
}
