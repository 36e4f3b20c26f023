/*
 * Applies a follow or unfollow result to the user home screen on the UI thread. On failure it
 * shows the result text. On success it flips userInfo's sticky flag and the button label to match.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.R;
import com.brasanix.android.ui.widget.menu.TipView;

final class FollowUserResultRunnable implements Runnable {
    private FollowUserRequestThread holder;
    private final String result;

    FollowUserResultRunnable(FollowUserRequestThread holder, String result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result == null || !this.result.equals("rs_succ")) {
            TipView tipView = new TipView(this.holder.task.activity, this.result, 0, 2,
                    this.holder.task.activity.mainFrame);
            tipView.show();
        } else if (this.holder.task.activity.userInfo.isSticky()) {
            this.holder.task.activity.followButton.setText(R.string.user_home_follow);
            this.holder.task.activity.userInfo.setSticky(false);
        } else {
            this.holder.task.activity.followButton.setText(R.string.user_home_cancel_follow);
            this.holder.task.activity.userInfo.setSticky(true);
        }
        // The button is enabled again on every outcome, including failure.
        this.holder.task.activity.followButton.setEnabled(true);
    }
}
