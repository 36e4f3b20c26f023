/*
 * Opens a ChatHistoryDialog for one user of the user list, passing the adapter's activity and
 * handler and the user's topic id. The title bar is removed before the dialog is shown.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.ChatHistoryDialog;

public final class UserInfoClickListener implements View.OnClickListener {
    private UserListAdapter adapter;
    private TopicDetail user;

    public UserInfoClickListener(final UserListAdapter adapter, final TopicDetail user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        final ChatHistoryDialog dialog = new ChatHistoryDialog(adapter.activity, adapter.handler, this.user.getTopicId());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }
}
