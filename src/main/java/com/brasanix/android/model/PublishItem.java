package com.brasanix.android.model;

/**
 * The account of a user: type holds the user id, task id the user name, title the password and
 * extra the email; content the birthday, forum id the gender, user id the nickname and target id
 * the photo.
 */
public class PublishItem {
	private int type;
	private String taskId;
	private String title;
	private String extra;
	private String content;
	private int forumId;
	private String userId;
	private String targetId;

	public PublishItem() {
	}

	public PublishItem(int type, String taskId, String title) {
		this.type = type;
		this.taskId = taskId;
		this.title = title;
	}

	public final int getType() {
		return this.type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final String getTaskId() {
		return this.taskId;
	}

	public final void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getExtra() {
		return this.extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final int getForumId() {
		return this.forumId;
	}

	public final void setForumId(int forumId) {
		this.forumId = forumId;
	}

	public final String getUserId() {
		return this.userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getTargetId() {
		return this.targetId;
	}

	public final void setTargetId(String targetId) {
		this.targetId = targetId;
	}
}
