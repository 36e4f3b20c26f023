/*
 * Sets the screen's title from fixed text and the user's forum name, reaching the screen through
 * the RefreshClickListener that created it.
 */
package com.brasanix.android.ui.activity.friend;

final class SetFansTitleRunnable implements Runnable {
    private RefreshClickListener parent;

    SetFansTitleRunnable(RefreshClickListener refreshClickListener) {
        parent = refreshClickListener;
    }

    @Override
    public final void run() {
        parent.activity.setTitle((new StringBuilder("\u793a\u4f8b\u2014\u793e\u533a\u2014")).append(parent.activity.userInfo.getForumName()).append("\u7684\u7c89\u4e1d").toString());
    }
}
