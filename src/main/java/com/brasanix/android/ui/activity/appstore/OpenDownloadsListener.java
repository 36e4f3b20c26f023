/*
 * Dialog button handler on the app detail screen that opens MyBrasaNixDownloadsActivity and
 * finishes the detail activity. The pressed button's index is ignored, so every button wired to it
 * behaves the same.
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.DialogInterface;
import android.content.Intent;

import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadsActivity;

final class OpenDownloadsListener implements DialogInterface.OnClickListener
{

    OpenDownloadsListener(AppStoreAppDetailActivity appstoreappdetailactivity)
    {
        super();
        activity = appstoreappdetailactivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Intent intent = new Intent(activity, MyBrasaNixDownloadsActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private AppStoreAppDetailActivity activity;
}
