/*
 * Posts a comment on a background thread. It reads the stored user info and builds a ForumInfo for
 * local display, plus a UserProfile carrying the text and the app's id. The UserProfile is queued
 * in the database, and after 100 ms handler2 runs a CommentResultRunnable with the queue result
 * and the ForumInfo.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.util.DateUtil;

final class DetailReplyThread extends Thread
{

    DetailReplyThread(AppStoreAppDetailActivity appstoreappdetailactivity, String s)
    {
        super();
        activity = appstoreappdetailactivity;
        content = s;
    }

    public final void run()
    {
        BrasanixDbManager brasanixDbManager = BrasanixDbManager.getInstance(activity);
        int userId = brasanixDbManager.getUserInfo().getType();
        String nickname = brasanixDbManager.getUserInfo().getUserId();
        String code = brasanixDbManager.getUserInfo().getTargetId();
        ForumInfo forumInfo = new ForumInfo();
        forumInfo.setSummary(content);
        forumInfo.setLevel(userId);
        forumInfo.setDescription(nickname);
        forumInfo.code = code;
        forumInfo.setLabel(DateUtil.currentTime());
        UserProfile userProfile = new UserProfile();
        userProfile.setTypeId(userId);
        userProfile.setNickname(content);
        userProfile.setExtraFlags(7);
        userProfile.setStage(activity.appInfo.getId());
        userProfile.setScore(0);
        // The boolean from addStatusInQueue travels to CommentResultRunnable as needUpload,
        // together with the ForumInfo built above.
        boolean needUpload = brasanixDbManager.addStatusInQueue(userProfile);
        activity.handler2.postDelayed(new CommentResultRunnable(this, needUpload, forumInfo), 100L);
    }

    private final String content;
    final AppStoreAppDetailActivity activity;
}
