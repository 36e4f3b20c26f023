/*
 * Pairs an int start and end with a label; nothing checks that start is at most end, so any pair,
 * reversed or negative, is stored as given.
 */
package com.brasanix.android.ui.activity.model;

public final class LabeledRange {
	private int start;
	private int end;
	private String label;

	public final int getStart() {
		return this.start;
	}

	public final void setStart(int start) {
		this.start = start;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final int getEnd() {
		return this.end;
	}

	public final void setEnd(int end) {
		this.end = end;
	}

	public final String getLabel() {
		return this.label;
	}
}
