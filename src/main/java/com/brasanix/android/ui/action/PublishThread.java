/*
 * Queues a status in the local database on a background thread instead of sending it. It builds a
 * UserProfile from the getUserInfo().getType() value, the content, extra flag 10 and the topic id,
 * stores it with addStatusInQueue, dismisses the progress dialog and posts the outcome.
 */
package com.brasanix.android.ui.action;

import android.os.Looper;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.UserProfile;

final class PublishThread extends Thread
{
    final AttentionCallback callback;
    
    private final String content;
    
    PublishThread(AttentionCallback callback, String content) {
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
		data.setExtraFlags(10);
		data.setScore(callback.topic.getTopicId());
		
		boolean succ = db.addStatusInQueue(data);
		callback.progressDialog.dismiss();
		callback.handler.post(new PublishResultRunnable(this, succ));
    }
}
