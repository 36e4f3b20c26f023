/*
 * When run, sets the title of the activity reached through the given listener's activity field to
 * a fixed prefix, the loaded user's forum name and a fixed suffix.
 */
package com.brasanix.android.ui.activity.friend;

final class TitleUpdateRunnable implements Runnable {

    private UserHomeFansTabClickListener activity;

    TitleUpdateRunnable(UserHomeFansTabClickListener activityParm) {
        activity = activityParm;
    }

    @Override
    public final void run() {
        activity.activity.setTitle("星讯—社区—" + activity.activity.userInfo.getForumName() + "关注的星友");
    }

}
