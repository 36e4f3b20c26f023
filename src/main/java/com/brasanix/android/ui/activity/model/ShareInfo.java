/*
 * Describes one shareable media item: name, summary, tags, link, author and image URL, plus
 * duration, width, height and size as ints. It does not extend ListState, so it carries no row
 * flags. Every accessor reads or writes one field with no checks, so unset strings are null and
 * unset numbers are 0.
 */
package com.brasanix.android.ui.activity.model;

public final class ShareInfo {
	private String name;
	private String summary;
	private String tags;
	private String url;
	private String author;
	private String imageUrl;
	/**
	 * No unit or conversion is applied to duration, dimensions or size; they are stored exactly as
	 * the caller passes them.
	 */
	private int duration;
	private int width;
	private int height;
	private int size;

	public final int getWidth() {
		return this.width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final void setSize(int size) {
		this.size = size;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getAuthor() {
		return this.author;
	}

	public final void setTags(String tags) {
		this.tags = tags;
	}

	public final String getTags() {
		return this.tags;
	}

	public final int getHeight() {
		return this.height;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final int getSize() {
		return this.size;
	}
}
