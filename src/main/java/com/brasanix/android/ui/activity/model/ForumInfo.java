/*
 * Holds one forum or board entry for list display: a code, level, rank, sort order and several
 * text fields, on top of ListState's row flags. Accessors store or return single fields with no
 * checks.
 */
package com.brasanix.android.ui.activity.model;

public final class ForumInfo extends ListState {
	/**
	 * Public and mutable with no accessor, so any caller can read or change it directly.
	 */
	public String code;
	private int level;
	private String note;
	private String summary;
	private String description;
	private String label;
	private int rank;
	private int sortOrder;

	public final String getLabel() {
		return this.label;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final void setNote(String note) {
		this.note = note;
	}
}
