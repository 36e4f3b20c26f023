/*
 * Shows the user action dialog for a user of the user list, backed by a new PostSubmitTask. The
 * task is given the dialog, and the user as its topic, before show.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class UserDialogClickListener implements View.OnClickListener {
    private UserListAdapter adapter;
    private TopicDetail user;

    public UserDialogClickListener(final UserListAdapter adapter, final TopicDetail user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        final PostSubmitTask postTask = new PostSubmitTask();
        final UserActionDialog dialog = new UserActionDialog((BaseActivity) this.adapter.activity, this.user, postTask, adapter.handler);
        // The no-title feature is requested before show, because the dialog's window content is
        // built when the dialog is first shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        postTask.setDialog(dialog);
        postTask.setTopic(this.user);
        dialog.show();
    }
}
