/*
 * Queues a message locally instead of sending it. It builds a UserProfile from the getType value,
 * the content, extra flag 9, the topic id, a topic name and a count of 0. It then adds the profile
 * with addStatusInQueue, dismisses the dialog and posts the result.
 */
package com.brasanix.android.ui.action;

import android.os.Looper;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.UserProfile;

final class SendMessageThread extends Thread
{
    final SendMessageCallback callback;
    
    private final String content;
    
    SendMessageThread(SendMessageCallback callback, String content) {
        this.callback = callback;
    	this.content = content;
    }
    
    @Override
    public final void run() {
    	Looper.prepare();
    	BrasanixDbManager db = BrasanixDbManager.getInstance(callback.activity);
    	
    	int userId = db.getUserInfo().getType();
		
		final UserProfile data = new UserProfile();
		data.setTypeId(userId);
		data.setNickname(content);
		data.setExtraFlags(9);
		data.setScore(callback.topic.getTopicId());
		// Uses the topic's forum name, or its title when the forum name is null.
		data.setAvatarUrl((null != callback.topic.getForumName()) ? callback.topic.getForumName() : callback.topic.getTitle());
		data.setCount(0);
		
		boolean succ = db.addStatusInQueue(data);
		callback.progressDialog.dismiss();
		callback.handler.post(new SendResultRunnable(this, succ));
    }
}
