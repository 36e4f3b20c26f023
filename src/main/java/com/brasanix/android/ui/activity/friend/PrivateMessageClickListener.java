/*
 * Opens a message dialog for the shown user. A SendMessageCallback is built with the user's info
 * and the screen's handler, and a WordsDialog titled with fixed text around the user's forum name
 * is created and kept in popupDialog.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

import com.brasanix.android.R;

final class PrivateMessageClickListener implements android.view.View.OnClickListener {
    private UserHomeActivity activity;

    PrivateMessageClickListener(UserHomeActivity userHomeActivity) {
        activity = userHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        com.brasanix.android.ui.action.SendMessageCallback sendMessageCallback = new com.brasanix.android.ui.action.SendMessageCallback(activity, activity.userInfo, activity.handler);
        activity.popupDialog = new com.brasanix.android.ui.widget.WordsDialog(activity, (new StringBuilder("\u7ed9")).append(activity.userInfo.getForumName()).append("\u53d1\u79c1\u4fe1\uff1a").toString(), sendMessageCallback, R.string.dialog_hint_msg_follow);
        // The callback is linked before show, so it holds the dialog by the time any input
        // arrives.
        sendMessageCallback.setDialog(activity.popupDialog);
        activity.popupDialog.show();
    }
}
