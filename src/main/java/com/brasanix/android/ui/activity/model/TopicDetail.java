/*
 * Holds the full detail of one topic: ids for topic, board and author, title, summary and content
 * text, author name and avatar, view, reply, favorite, share and like counters, two time strings,
 * sticky, pinned and locked flags, raw lists of images, attachments, tags and replies, board and
 * forum names, and a font size. It extends ListState, so it also carries row paging and status
 * flags. UserContextMenu reads getTopicId, getTitle and isSticky from it to build a user's menu.
 */
package com.brasanix.android.ui.activity.model;

import java.util.List;

public final class TopicDetail extends ListState {
	/**
	 * UserContextMenu compares this with the signed-in user id and leaves out its talk, follow and
	 * message items when they match.
	 */
	private int topicId;
	private int boardId;
	private int authorId;
	private String title;
	private String summary;
	private String content;
	private String authorName;
	private String avatarUrl;
	/**
	 * Counters are plain ints set one by one; nothing keeps replyCount in step with the size of
	 * the replies list.
	 */
	private int viewCount;
	private int replyCount;
	private int favoriteCount;
	private int shareCount;
	private int likeCount;
	/**
	 * Both times are unparsed strings, so comparing or formatting them is left to the caller.
	 */
	private String createTime;
	private String lastReplyTime;
	/**
	 * UserContextMenu uses this to label its item 1 as unfollow when true and follow when false.
	 */
	private boolean sticky;
	private boolean pinned;
	private boolean locked;
	/**
	 * Raw Lists with no element type; each is null until its setter runs, and getters hand back
	 * the same reference that was set.
	 */
	private List images;
	private List attachments;
	private List tags;
	private List replies;
	private String boardName;
	private String forumName;
	private int fontSize;

	public final List getTags() {
		return this.tags;
	}

	public final int getAuthorId() {
		return this.authorId;
	}

	public final int getBoardId() {
		return this.boardId;
	}

	public final boolean isLocked() {
		return this.locked;
	}

	public final int getTopicId() {
		return this.topicId;
	}

	public final void setImages(List images) {
		this.images = images;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setAttachments(List attachments) {
		this.attachments = attachments;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setReplies(List replies) {
		this.replies = replies;
	}

	public final void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public final void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public final void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public final String getAuthorName() {
		return this.authorName;
	}

	public final void setTags(List tags) {
		this.tags = tags;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public final void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public final String getCreateTime() {
		return this.createTime;
	}

	public final void setLastReplyTime(String lastReplyTime) {
		this.lastReplyTime = lastReplyTime;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	public final void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public final String getLastReplyTime() {
		return this.lastReplyTime;
	}

	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public final void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public final boolean isSticky() {
		return this.sticky;
	}

	public final int getReplyCount() {
		return this.replyCount;
	}

	public final void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public final void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public final boolean isPinned() {
		return this.pinned;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public final String getAvatarUrl() {
		return this.avatarUrl;
	}

	public final void setAuthorId(int authorId) {
		this.authorId = authorId;
	}

	public final String getBoardName() {
		return this.boardName;
	}

	public final void setBoardId(int boardId) {
		this.boardId = boardId;
	}

	public final String getForumName() {
		return this.forumName;
	}

	public final List getImages() {
		return this.images;
	}

	public final List getAttachments() {
		return this.attachments;
	}

	public final int getViewCount() {
		return this.viewCount;
	}

	public final int getFavoriteCount() {
		return this.favoriteCount;
	}

	public final int getShareCount() {
		return this.shareCount;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final List getReplies() {
		return this.replies;
	}
}
