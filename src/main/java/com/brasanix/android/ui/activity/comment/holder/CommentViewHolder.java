/*
 * Holds a comment row's photo, name, time and content views so CommentListAdapter can reuse an
 * inflated row from its tag without calling findViewById again.
 */
package com.brasanix.android.ui.activity.comment.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
	private TextView userName;
	private TextView publishTime;
	private TextView content;
	private ImageView userPhoto;

	public final TextView getUserName() {
		return this.userName;
	}

	public final void setUserPhoto(ImageView imageView) {
		this.userPhoto = imageView;
	}

	public final void setUserName(TextView textView) {
		this.userName = textView;
	}

	public final TextView getPublishTime() {
		return this.publishTime;
	}

	public final void setPublishTime(TextView textView) {
		this.publishTime = textView;
	}

	public final TextView getContent() {
		return this.content;
	}

	public final void setContent(TextView textView) {
		this.content = textView;
	}

	public final ImageView getUserPhoto() {
		return this.userPhoto;
	}
}
