/*
 * Runnable that shows the empty-list message on the private messages screen, reaching that screen
 * through the loader thread's activity field.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

import com.brasanix.android.R;

final class EmptyStateUpdater
    implements Runnable
{

    private FirstPageLoaderThread activity;

    EmptyStateUpdater(FirstPageLoaderThread a)
    {
        activity = a;
    }

    @Override
    public final void run()
    {
        // A msgType of 100 selects the no-incoming-message text; any other value selects the
        // no-sent-message text.
        if(activity.activity.msgType == 100)
            activity.activity.loadingText.setText(R.string.no_such_incoming_msg);
        else
            activity.activity.loadingText.setText(R.string.no_such_send_msg);
        activity.activity.loadingText.setVisibility(View.VISIBLE);
    }
}
