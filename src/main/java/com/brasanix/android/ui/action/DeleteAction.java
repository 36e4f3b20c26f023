/*
 * Packages a topic, an activity and a handler, then starts DeleteActionThread, which follows or
 * unfollows the topic depending on isSticky.
 */
package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.Startable;

public final class DeleteAction implements Startable
{
    /**
     * The constructor sets this to true. When it is false, the thread still sends the request but
     * posts no result runnable.
     */
    boolean notifyResult;
    
    TopicDetail topic;
    
    BaseActivity activity;
    
    Handler handler;
    
    public DeleteAction(final BaseActivity activity, final TopicDetail topicDetail, final Handler handler) {
        this.topic = topicDetail;
        this.activity = activity;
        this.handler = handler;
        this.notifyResult = true;
    }
    
    @Override
    public final void execute() {
        new DeleteActionThread(this).start();
    }
}
