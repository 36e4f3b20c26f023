/*
 * Opens the user action dialog for the shown user, paired with a fresh PostSubmitTask that gets
 * the dialog and the user's info as its topic.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

final class OpenReplyDialogClickListener implements android.view.View.OnClickListener {
    private UserHomeActivity activity;

    OpenReplyDialogClickListener(UserHomeActivity userHomeActivity) {
        activity = userHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        com.brasanix.android.ui.action.PostSubmitTask postSubmitTask = new com.brasanix.android.ui.action.PostSubmitTask();
        com.brasanix.android.ui.widget.UserActionDialog userActionDialog = new com.brasanix.android.ui.widget.UserActionDialog(activity, activity.userInfo, postSubmitTask, activity.handler);
        // Window features must be requested before the dialog's content is set, so this call comes
        // before show.
        userActionDialog.requestWindowFeature(1);
        // Both links are made before show, so the task holds its dialog and topic as soon as the
        // user can act.
        postSubmitTask.setDialog(userActionDialog);
        postSubmitTask.setTopic(activity.userInfo);
        userActionDialog.show();
    }
}
