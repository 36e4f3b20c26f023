package com.brasanix.android.model;

/**
 * Result of a location look-up: the resolved text in data, the values that produced it, and in
 * count the id of the chosen region. Strings are null and count 0 until set.
 */
public class ApiResult {
	private String data;
	private String status;
	private String extra;
	private String code;
	private String message;
	private int count;

	public final String getData() {
		return this.data;
	}

	public final void setData(String data) {
		this.data = data;
	}

	public final String getStatus() {
		return this.status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getExtra() {
		return this.extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getCode() {
		return this.code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getMessage() {
		return this.message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
