/*
 * Sets the screen's title from fixed text and the user's forum name, reaching the screen through
 * the LoadUserInfoThread that created it.
 */
package com.brasanix.android.ui.activity.friend;

final class SetHomeTitleRunnable implements Runnable {
    private LoadUserInfoThread parent;

    SetHomeTitleRunnable(LoadUserInfoThread loadUserInfoThread) {
        parent = loadUserInfoThread;
    }

    @Override
    public final void run() {
        parent.activity.setTitle((new StringBuilder("\u793a\u4f8b\u2014\u793e\u533a\u2014")).append(parent.activity.userInfo.getForumName()).append("\u7684\u4e3b\u9875").toString());
    }
}
