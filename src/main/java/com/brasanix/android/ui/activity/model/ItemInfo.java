/*
 * Holds a list item's numbers and text alongside ListState's row flags. Accessor names differ from
 * the fields behind them: getType and setType use index, getCount and setCount use total,
 * getPosition and setPosition use limit, getUrl and setUrl use body, and getSummary and setSummary
 * use author.
 */
package com.brasanix.android.ui.activity.model;

public final class ItemInfo extends ListState {
	private int index;
	private int total;
	private String title;
	private String body;
	private int limit;
	private String author;

	public final int getType() {
		return this.index;
	}

	public final void setType(int index) {
		this.index = index;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final int getCount() {
		return this.total;
	}

	public final void setCount(int total) {
		this.total = total;
	}

	public final void setUrl(String url) {
		this.body = url;
	}

	public final int getPosition() {
		return this.limit;
	}

	public final void setPosition(int limit) {
		this.limit = limit;
	}

	public final void setSummary(String summary) {
		this.author = summary;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getUrl() {
		return this.body;
	}

	public final String getSummary() {
		return this.author;
	}
}
