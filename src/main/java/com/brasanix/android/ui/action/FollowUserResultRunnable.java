package com.brasanix.android.ui.action;

import com.brasanix.android.R;
import com.brasanix.android.ui.widget.menu.TipView;

final class FollowUserResultRunnable implements Runnable {
    private FollowUserResultHolder holder;
    private final String result;

    FollowUserResultRunnable(FollowUserResultHolder holder, String result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        // On error the follow state and label stay as they were.
        if (this.result == null || !this.result.equals("rs_succ")) {
            TipView tipView = new TipView(this.holder.callback.activity, this.result, 0, 2,
                    this.holder.callback.activity.mainFrame);
            tipView.show();
        } else if (this.holder.callback.activity.userInfo.isFollowing()) {
            this.holder.callback.activity.followButton.setText(R.string.user_home_follow);
            this.holder.callback.activity.userInfo.setFollowing(false);
        } else {
            this.holder.callback.activity.followButton.setText(R.string.user_home_cancel_follow);
            this.holder.callback.activity.userInfo.setFollowing(true);
        }
        // Re-enabled on both paths, so a failed request can be tried again.
        this.holder.callback.activity.followButton.setEnabled(true);
    }
}
