/*
 * Base class for list entry models, holding per-row paging and status: a page number, selected,
 * checked, loaded and finished flags, an error message and a mode. Loaded and finished are
 * one-way: markLoaded and markFinished set them and nothing here clears them, so a reused object
 * stays marked.
 */
package com.brasanix.android.ui.activity.model;

public class ListState {
	private int page;
	private boolean selected = false;
	private boolean loaded = false;
	/**
	 * Starts as an empty string rather than null, so callers can read it without a null check
	 * unless setErrorMessage is later given null.
	 */
	private String errorMessage = "";
	private boolean checked = false;
	private boolean finished = false;
	/**
	 * Defaults to 1, not 0, for every new instance of a subclass.
	 */
	private int mode = 1;

	public final boolean isSelected() {
		return this.selected;
	}

	public final String getErrorMessage() {
		return this.errorMessage;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public final int getPage() {
		return this.page;
	}

	public final boolean isChecked() {
		return this.checked;
	}

	public final int getMode() {
		return this.mode;
	}

	public final boolean isFinished() {
		return this.finished;
	}

	public final void markFinished() {
		this.finished = true;
	}

	public final boolean isLoaded() {
		return this.loaded;
	}

	public final void markLoaded() {
		this.loaded = true;
	}
}
