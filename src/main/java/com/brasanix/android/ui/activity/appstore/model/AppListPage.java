/*
 * Holds one page of a paged app list: its index, the page count, the next page URL and the raw
 * item list.
 */
package com.brasanix.android.ui.activity.appstore.model;

import java.util.List;

public final class AppListPage {
	private int pageIndex;
	private int pageCount;
	private String nextPageUrl;
	/**
	 * Untyped list of the page's entries; getItems returns this same reference, so callers share
	 * any changes made through it.
	 */
	private List items;
	private boolean loaded;

	public final int getPageIndex() {
		return this.pageIndex;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final void setNextPageUrl(String nextPageUrl) {
		this.nextPageUrl = nextPageUrl;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final int getPageCount() {
		return this.pageCount;
	}

	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public final List getItems() {
		return this.items;
	}

	public final void markLoaded() {
		this.loaded = true;
	}
}
