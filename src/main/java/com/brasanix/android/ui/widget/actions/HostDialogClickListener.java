/*
 * Shows the user action dialog for a user in the private message list, backed by a new
 * PostSubmitTask. Before the dialog is shown, the task gets the dialog and is given the user as
 * its topic.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class HostDialogClickListener implements View.OnClickListener {
    private PrivateMsgListAdapter host;
    private TopicDetail user;

    public HostDialogClickListener(final PrivateMsgListAdapter host, final TopicDetail user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        // A task is created per click, so two dialogs opened one after the other never share a
        // task's state.
        final PostSubmitTask postTask = new PostSubmitTask();
        final UserActionDialog dialog = new UserActionDialog((BaseActivity) this.host.activity, this.user, postTask, host.handler);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        postTask.setDialog(dialog);
        postTask.setTopic(this.user);
        dialog.show();
    }
}
