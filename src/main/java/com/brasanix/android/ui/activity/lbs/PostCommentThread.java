/*
 * A background thread turns typed text into a local comment and queues it for sending. It reads
 * the stored user's values from BrasanixDbManager and fills a ForumInfo for display and a
 * UserProfile for the queue. It calls addStatusInQueue, then posts a CommentResultRunnable to
 * mainHandler2 after 100 ms, carrying the queue result and the display element.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.util.DateUtil;

final class PostCommentThread extends Thread {
	
	final LBSLifeDetailActivity activity;
	private final String content;
	
	PostCommentThread(LBSLifeDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	public final void run() {
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(activity);
		// getUserInfo is read three times, each call feeding a different field of the new reply.
		int userId = dbManager.getUserInfo().getType();
		String nickName = dbManager.getUserInfo().getUserId();
		String avatarUrl = dbManager.getUserInfo().getTargetId();
		ForumInfo newReplyElement = new ForumInfo();
		newReplyElement.setSummary(content);
		newReplyElement.setLevel(userId);
		newReplyElement.setDescription(nickName);
		newReplyElement.code = avatarUrl;
		newReplyElement.setLabel(DateUtil.currentTime());

		UserProfile profile = new UserProfile();
		profile.setTypeId(userId);
		profile.setNickname(content);
		// The queued profile carries extra flags 6 and uses lifeDetailInfo's count as its group,
		// so lifeDetailInfo must already be loaded before this thread starts.
		profile.setExtraFlags(6);
		profile.setGroup(activity.lifeDetailInfo.getCount());
		profile.setScore(0);

		boolean result = dbManager.addStatusInQueue(profile);
		activity.mainHandler2.postDelayed(new CommentResultRunnable(PostCommentThread.this, result, newReplyElement), 100L);
	}
}
