/*
 * Turns a received thread notice into a message preview. execute deletes the received action by
 * its index and copies the thread's fields into a TopicDetail and a one-item UserProfile list. It
 * then stores that list as activity.messageList, hides the notification box, shows the preview box
 * and marks the activity busy.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.Startable;

import java.util.ArrayList;
import java.util.List;

public final class ThreadPreviewTask implements Startable
{
    private ThreadInfo thread;
    
    private BaseActivity activity;
    
    public ThreadPreviewTask(final ThreadInfo threadInfo, final BaseActivity activity) {
        this.thread = threadInfo;
        this.activity = activity;
    }
    
    @Override
    public final void execute() {
        final SnsActionApi snsActionApi = new SnsActionApi(this.activity);
        // The action is removed first, so it stays removed even if a later step throws.
        snsActionApi.removeReceivedAction(this.activity, this.thread.getIndex());
        
        final TopicDetail topicDetail = new TopicDetail();
        topicDetail.setTopicId(this.thread.getLimit());
        topicDetail.setTitle(this.thread.getTitle());
        
        final UserProfile userProfile = new UserProfile();
        userProfile.setNickname(this.thread.getAuthor());
        // getLimit serves as both the topic id and this position, and getTitle as both the title
        // and the signature.
        userProfile.setPosition(this.thread.getLimit());
        userProfile.setSignature(this.thread.getTitle());
        userProfile.setLocation(this.thread.getTags());

        final List<UserProfile> messageList = new ArrayList<UserProfile>();
        messageList.add(userProfile);
        this.activity.messageList = messageList;
        this.activity.hideNotificationBox();
        this.activity.showMsgPreviewBox(true);
        this.activity.isBusy = true;
    }
}
