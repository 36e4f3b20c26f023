/*
 * Switches the user home screen to page type 4, which UserHomeLoadThread loads as a microblog
 * list. The info panel is hidden, message 7 sent, the title posted, and loading restarted from
 * page 1 with size 10.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class UserHomeReplyTabClickListener implements android.view.View.OnClickListener {
    final UserHomeActivity activity;

    UserHomeReplyTabClickListener(UserHomeActivity userHomeActivity) {
        activity = userHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        // pageType is set first because the load started at the end reads it.
        activity.pageType = 4;
        activity.hideUserInfo();
        activity.handler.sendEmptyMessage(7);
        activity.handler.post(new SetCommentsTitleRunnable(this));
        activity.stateChangeListener.onStateChanged(1, 10, false);
    }
}
