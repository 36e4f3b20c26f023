/*
 * Callback that takes the entered text and queues it as a status for publishing, then dismisses
 * the popup and shows a tip.
 */
package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.menu.TipView;

public final class ReplyPostCallback implements StringCallback {
    private BaseActivity activity;

    public ReplyPostCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        ApiService snsService = new ApiServiceImpl(activity);
        BrasanixDbManager dbManager = BrasanixDbManager.getInstance(activity);
        // The queued entity carries the current user id, the text as its nickname field, and extra
        // flags of 1.
        UserProfile qEntity = new UserProfile();
        qEntity.setTypeId(snsService.getUserId());
        qEntity.setNickname(result);
        qEntity.setExtraFlags(1);

        // The queue insert result chooses the branch: success starts the publish queue and shows a
        // success tip; failure shows a retry tip.
        boolean insertQueueSuccess = dbManager.addStatusInQueue(qEntity);

        if (insertQueueSuccess) {
            // The publish queue starts only after the row is stored, so it has something to send.
            activity.startPublishQueue();

            activity.popupDialog.dismiss();
            TipView tipView = new TipView(activity, "您的言论已成功进入发送队列!", 1, 1, activity.mainFrame);
            tipView.show();

        } else {

            activity.popupDialog.dismiss();
            TipView tipView = new TipView(activity, "发布失败，请重试!", 0, 2, activity.mainFrame);
            tipView.show();

        }
    }
}
