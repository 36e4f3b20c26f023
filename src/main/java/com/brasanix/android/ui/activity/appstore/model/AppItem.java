/*
 * Describes one app as the device sees it: its store id, package name, label, local file path,
 * version code and whether it is installed. Each accessor just stores or returns its field, so an
 * unset id or version code reads as 0 and installed reads as false.
 */
package com.brasanix.android.ui.activity.appstore.model;

public final class AppItem {
	private int appId;
	private String packageName;
	private String label;
	private String filePath;
	private int versionCode;
	private boolean installed;

	public final int getAppId() {
		return this.appId;
	}

	public final void setAppId(int appId) {
		this.appId = appId;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final void setInstalled(boolean installed) {
		this.installed = installed;
	}

	public final int getVersionCode() {
		return this.versionCode;
	}

	public final void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final String getLabel() {
		return this.label;
	}

	public final boolean isInstalled() {
		return this.installed;
	}

	public final String getFilePath() {
		return this.filePath;
	}
}
