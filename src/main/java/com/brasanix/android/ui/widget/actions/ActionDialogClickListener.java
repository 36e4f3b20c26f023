/*
 * Opens a user action dialog for one row of the user list when it is clicked. The dialog is paired
 * with a new AddFavoriteTask and uses the activity and handler that UserListAdapter exposes to
 * this package.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class ActionDialogClickListener implements View.OnClickListener {
    private UserListAdapter adapter;
    private TopicDetail user;

    public ActionDialogClickListener(final UserListAdapter adapter, final TopicDetail user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        // Each click builds a new task, so nothing from an earlier dialog carries over. The task
        // and the dialog are then given references to each other, and both setters run before
        // show.
        final AddFavoriteTask addUserTask = new AddFavoriteTask();
        final UserActionDialog volumeDialog = new UserActionDialog((BaseActivity) this.adapter.activity, this.user, addUserTask, adapter.handler);
        volumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addUserTask.setDialog(volumeDialog);
        addUserTask.setFavoriteItem(this.user);
        volumeDialog.show();
    }
}
