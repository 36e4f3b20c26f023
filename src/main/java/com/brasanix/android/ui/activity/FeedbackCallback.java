/*
 * Receives the text from a feedback dialog and queues it for sending: the text goes into a
 * UserProfile with the current user id, is stored through addStatusInQueue, and on success the
 * publish queue is started. The popup dialog is dismissed either way, and a TipView reports
 * whether the message was queued or failed.
 */
package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.menu.TipView;

public final class FeedbackCallback implements StringCallback {
	private BaseActivity activity;

	public FeedbackCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String msg) {

		ApiService service = new ApiServiceImpl(activity);

		BrasanixDbManager dbManager = BrasanixDbManager
				.getInstance(activity);
		UserProfile profile = new UserProfile();
		// The user id goes in the type id and the message in nickname, with extraFlags 15.
		profile.setTypeId(service.getUserId());
		profile.setNickname(msg);
		profile.setExtraFlags(15);
		// When the insert fails, the publish queue is not started.
		if (dbManager.addStatusInQueue(profile)) {
			activity.startPublishQueue();
			activity.popupDialog.dismiss();
			new TipView(activity, "已成功进入发送队列!", 1,
					1, activity.mainFrame).show();
		} else {
			activity.popupDialog.dismiss();
			new TipView(activity, "发送反馈失败，请重试!", 0,
					2, activity.mainFrame).show();

		}
	}

}
