package com.brasanix.android.model;

/**
 * One row of AppDownloadProfile: item id is the app id, url the app name, path the download url;
 * then priority, retry count, kind, state, progress, total and attempts in the order of the
 * table's other columns. Strings are null and ints 0 until set.
 */
public class DownloadItem {
	private int itemId;
	private String url;
	private String path;
	private int priority;
	private int retryCount;
	private int kind;
	private int state;
	private int progress;
	private int total;
	private int attempts;

	public final int getItemId() {
		return this.itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getPath() {
		return this.path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final int getRetryCount() {
		return this.retryCount;
	}

	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final int getKind() {
		return this.kind;
	}

	public final void setKind(int kind) {
		this.kind = kind;
	}

	public final int getState() {
		return this.state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final int getProgress() {
		return this.progress;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

	public final int getTotal() {
		return this.total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final int getAttempts() {
		return this.attempts;
	}

	public final void setAttempts(int attempts) {
		this.attempts = attempts;
	}
}
