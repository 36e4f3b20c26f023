/*
 * Applies the outcome of a comment post to the detail screen. It closes the progress dialog and
 * shows a failure or success tip; on success it also puts the new comment at the head of the photo
 * list and refreshes.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.widget.menu.TipView;

final class CommentResultRunnable implements Runnable {

	private PostCommentThread owner;
	
	private final boolean success;
	
	private final ForumInfo comment;
	
	CommentResultRunnable(PostCommentThread owner, boolean success, ForumInfo comment) {
		this.owner = owner;
		this.success = success;
		this.comment = comment;
	}
	
	@Override
	public final void run() {
		owner.activity.dialog.dismiss();
		
		if(!success){
			new TipView(owner.activity, "评论失败，请重试!", 0, 2, owner.activity.mainFrame).show();
			return;
		}
	     
		owner.activity.startPublishQueue();
	    	
	   	new TipView(owner.activity, "评论成功!", 1, 1, owner.activity.mainFrame).show();

	   	// Index 0 puts the newest comment first, and refreshComments then redraws from this same
	   	// list.
	   	owner.activity.lifeDetailInfo.getPhotos().add(0, comment);
	   	owner.activity.refreshComments();
	}
}
