/*
 * Click handler that opens a text dialog about the shown user. An AttentionCallback gets the
 * user's info and the screen's handler, and a WordsDialog titled with fixed text around the user's
 * forum name is kept in popupDialog.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

import com.brasanix.android.R;

final class FollowReplyClickListener implements android.view.View.OnClickListener {
    private UserHomeActivity activity;

    FollowReplyClickListener(UserHomeActivity userHomeActivity) {
        activity = userHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        com.brasanix.android.ui.action.AttentionCallback attentionCallback = new com.brasanix.android.ui.action.AttentionCallback(activity, activity.userInfo, activity.handler);
        activity.popupDialog = new com.brasanix.android.ui.widget.WordsDialog(activity, (new StringBuilder("\u5bf9")).append(activity.userInfo.getForumName()).append("\u8bf4\uff1a").toString(), attentionCallback, R.string.dialog_hint_status_follow);
        // The callback is linked to the dialog before show, so it already holds the dialog when
        // the user submits.
        attentionCallback.setDialog(activity.popupDialog);
        activity.popupDialog.show();
    }
}
