package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.state.ActivityState;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.widget.menu.TipView;

/**
 * Puts the mood typed in the words dialog into the publish queue, which sends it as the user's
 * new mood, and shows it on the home screen at once.
 */
public final class PublishMessageListener implements StringCallback {
	/** The queue's communication type for a mood. */
	public static final int MOOD_TYPE = 11;

	private BaseActivity activity;

	public PublishMessageListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String mood) {
		ApiService service = new ApiServiceImpl(activity);
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(activity);
		UserProfile profile = new UserProfile();
		// Type id takes the user id and nickname the mood, as in the other queued posts.
		profile.setTypeId(service.getUserId());
		profile.setNickname(mood);
		profile.setExtraFlags(MOOD_TYPE);
		// Both paths dismiss popupDialog, so it must be open here.
		if (dbManager.addStatusInQueue(profile)) {
			activity.startPublishQueue();
			activity.popupDialog.dismiss();
			if (ActivityState.currentActivity instanceof BrasaNixHomeActivity) {
				BrasaNixHomeActivity home = (BrasaNixHomeActivity) ActivityState.currentActivity;
				home.handler.post(new EditedTextUpdateTask(activity, home, mood));
			}
			new TipView(activity, "您的心情已成功进入发送队列!", 1, 1, activity.mainFrame).show();
		} else {
			activity.popupDialog.dismiss();
			new TipView(activity, "发布心情失败，请重试!", 0, 2, activity.mainFrame).show();
		}
	}
}
