/*
 * Shows the user action dialog for a user in the private message list. The dialog is backed by a
 * new AddFavoriteTask and by the activity and handler that PrivateMsgListAdapter exposes to this
 * package.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class HostActionDialogClickListener implements View.OnClickListener {
    private PrivateMsgListAdapter host;
    private TopicDetail user;

    public HostActionDialogClickListener(final PrivateMsgListAdapter host, final TopicDetail user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        final AddFavoriteTask addUserTask = new AddFavoriteTask();
        final UserActionDialog volumeDialog = new UserActionDialog((BaseActivity) this.host.activity, this.user, addUserTask, host.handler);
        // The title feature must be dropped before show, because show builds the dialog's window
        // content. After that, the task receives the dialog and the user it works on.
        volumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addUserTask.setDialog(volumeDialog);
        addUserTask.setFavoriteItem(this.user);
        volumeDialog.show();
    }
}
