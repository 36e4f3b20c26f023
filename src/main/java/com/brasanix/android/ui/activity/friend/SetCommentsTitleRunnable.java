/*
 * Sets the user home screen's title to fixed text around the shown user's forum name. The comments
 * tab posts it through the handler, so the title changes on that handler's thread.
 */
package com.brasanix.android.ui.activity.friend;

final class SetCommentsTitleRunnable implements Runnable {
    private UserHomeReplyTabClickListener parent;

    SetCommentsTitleRunnable(UserHomeReplyTabClickListener userHomeReplyTabClickListener) {
        parent = userHomeReplyTabClickListener;
    }

    @Override
    public final void run() {
        parent.activity.setTitle((new StringBuilder("\u793a\u4f8b\u2014\u793e\u533a\u2014")).append(parent.activity.userInfo.getForumName()).append("\u7684\u8a00\u8bba").toString());
    }
}
