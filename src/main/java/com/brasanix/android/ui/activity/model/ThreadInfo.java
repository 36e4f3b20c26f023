/*
 * Holds one thread entry for a list: title, body, author, timestamp, source and tags as strings,
 * plus index, total and limit ints, together with ListState's row flags. Each accessor stores or
 * returns one field without validation.
 */
package com.brasanix.android.ui.activity.model;

public final class ThreadInfo extends ListState {
	private int index;
	private int total;
	private String title;
	private String body;
	private int limit;
	private String author;
	/**
	 * The timestamp stays an unparsed string, so sorting or formatting by time is up to the
	 * caller.
	 */
	private String timestamp;
	private String source;
	/**
	 * Tags are a single string, not a list as in TopicDetail, so splitting them is left to
	 * callers.
	 */
	private String tags;

	public final int getTotal() {
		return this.total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final String getBody() {
		return this.body;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getAuthor() {
		return this.author;
	}

	public final void setLimit(int limit) {
		this.limit = limit;
	}

	public final void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public final String getTimestamp() {
		return this.timestamp;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final String getSource() {
		return this.source;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getIndex() {
		return this.index;
	}

	public final void setTags(String tags) {
		this.tags = tags;
	}

	public final int getLimit() {
		return this.limit;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getTags() {
		return this.tags;
	}
}
