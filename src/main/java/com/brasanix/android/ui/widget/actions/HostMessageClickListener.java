/*
 * Opens a text input dialog for sending a private message to one user of the private message list.
 * It uses the activity and handler of PrivateMsgListAdapter, and the SendMessageCallback is handed
 * the dialog before the dialog is shown.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.action.SendMessageCallback;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.WordsDialog;

public final class HostMessageClickListener implements View.OnClickListener {
    private TopicDetail user;
    private PrivateMsgListAdapter host;

    public HostMessageClickListener(final PrivateMsgListAdapter host,
            final TopicDetail user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public final void onClick(final View clickedView) {
        final SendMessageCallback sender = new SendMessageCallback((BaseActivity) this.host.activity, this.user, host.handler);
        // The prompt falls back to the title only when the forum name is null. An empty forum name
        // is still used, which leaves nothing between the fixed prefix and suffix of the prompt.
        final String friendName = this.user.getForumName() == null ? this.user.getTitle() : this.user.getForumName();
        final WordsDialog messageDialog = new WordsDialog((BaseActivity) this.host.activity, "给" + friendName + "发私信：", sender, R.string.dialog_hint_msg_follow);
        sender.setDialog(messageDialog);
        messageDialog.show();
    }
}
