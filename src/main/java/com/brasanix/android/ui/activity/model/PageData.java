/*
 * Holds one page of results: the total count, the page size, and untyped lists of items and
 * images. Getters return the stored list references, so they are null until set and changes made
 * through them affect this object.
 */
package com.brasanix.android.ui.activity.model;

import java.util.List;

public final class PageData {
	private int total;
	private List items;
	private int pageSize;
	private List images;

	public final int getTotal() {
		return this.total;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final List getItems() {
		return this.items;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final void setImages(List images) {
		this.images = images;
	}

	public final List getImages() {
		return this.images;
	}

	public final int getPageSize() {
		return this.pageSize;
	}
}
