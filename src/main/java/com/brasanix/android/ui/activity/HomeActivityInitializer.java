package com.brasanix.android.ui.activity;

import android.text.Html;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.util.DateUtil;

/**
 * Posted to the UI thread once homeData is loaded: fills the user info box, wires the mood and
 * post buttons, binds the app store, places, events and statuses, and shows the location.
 */
final class HomeActivityInitializer implements Runnable {
	/** Read by PostMoodClickListener and PostCommentClickListener. */
	final BrasaNixHomeActivity activity;

	HomeActivityInitializer(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The home parser keeps the user name as forum name, the icon URL as last reply time, the
		// date as summary and the mood as avatar URL.
		TopicDetail data = BrasaNixHomeActivity.homeData;
		activity.welcomeText.setText(Html.fromHtml("欢迎 <font color=white>" + data.getForumName()
				+ "</font> " + DateUtil.greeting()));
		ImageLoader.setBackgroundImage(activity.userImage, data.getLastReplyTime(), activity,
				R.drawable.unloaded1, activity.handler);
		activity.calendarText.setText(data.getSummary());
		activity.moodText.setText(Html.fromHtml(data.getAvatarUrl() + "  <font color=white>[修改]</font>"));
		activity.moodText.setOnClickListener(new PostMoodClickListener(this));
		activity.publishWordsImage.setOnClickListener(new PostCommentClickListener(this));
		BrasaNixHomeActivity.showUserInfo(activity);
		activity.hideLoading();
		BrasaNixHomeActivity.bindAppStore(activity);
		BrasaNixHomeActivity.bindLbs(activity);
		BrasaNixHomeActivity.bindEvents(activity);
		BrasaNixHomeActivity.bindStatuses(activity);
		BrasaNixHomeActivity.updateLocation(activity);
	}
}
