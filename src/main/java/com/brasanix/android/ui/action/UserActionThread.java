/*
 * Queues a user action in the local database. It builds a UserProfile from the getType value, the
 * content, extra flag 2 and callback.text as location, stores it via addStatusInQueue, dismisses
 * the progress dialog and posts the outcome.
 */
package com.brasanix.android.ui.action;

import android.os.Looper;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.model.UserProfile;

final class UserActionThread extends Thread
{
    final UserActionCallback callback;
    
    private final String content;
    
    UserActionThread(UserActionCallback callback, String content) {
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
		data.setExtraFlags(2);
		data.setLocation(callback.text);
		
		// A rank of -1 stores the text as the signature too and sets no rank. Any other rank is
		// stored, and the signature is left unset.
		if(callback.rank == -1) {
			data.setSignature(callback.text);
		} else {
			data.setRank(callback.rank);
		}
		
		boolean succ = db.addStatusInQueue(data);
		callback.progressDialog.dismiss();
		callback.handler.post(new UserActionResultRunnable(this, succ));
    }
}
