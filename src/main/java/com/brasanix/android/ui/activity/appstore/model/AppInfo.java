/*
 * Holds one app store entry as plain mutable fields: display text such as title, intro,
 * description, changelog and permissions, a numeric rating, download count, size and version,
 * several URLs, and a raw list of comments. Because it extends ListState, each entry also carries
 * the row flags and page number that list screens keep per item. Every accessor only reads or
 * writes its own field, so values stay null or 0 until a caller sets them, and no setter checks or
 * converts its input.
 */
package com.brasanix.android.ui.activity.appstore.model;

import com.brasanix.android.ui.activity.model.ListState;

import java.util.List;

/**
 * Final, so no screen can subclass it; the paging and selection state comes entirely from
 * ListState.
 */
public final class AppInfo extends ListState {
	private String name;
	private String title;
	private String intro;
	private String description;
	private String changelog;
	private String developer;
	private String category;
	private String language;
	private String platform;
	private String permissions;
	private String icon;

	/**
	 * Stored as a plain int with no bounds check, so any scale or negative value a caller passes
	 * is kept as is.
	 */
	private int rating;
	private int downloadCount;

	private String thumbnail;

	private String url;
	/**
	 * Size and version are ints with no unit or conversion here; whatever value the caller's
	 * source gives is stored unchanged.
	 */
	private int size;
	private String updateNote;

	/**
	 * Kept as an unparsed string, so ordering or formatting by date is left to the caller.
	 */
	private String releaseDate;
	private int version;
	/**
	 * Where the app's package is downloaded from: the product base URL plus its download path.
	 */
	private String downloadUrl;

	/**
	 * The app's (or category's) id; a category's total count is the page number in ListState.
	 */
	private int id;

	/**
	 * Raw List with no element type, so callers must cast each element and nothing stops mixed
	 * types; it is null until setComments runs.
	 */
	private List comments;

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setComments(List comments) {
		this.comments = comments;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setRating(int rating) {
		this.rating = rating;
	}

	public final void setDeveloper(String developer) {
		this.developer = developer;
	}

	public final String getDeveloper() {
		return this.developer;
	}

	public final void setSize(int size) {
		this.size = size;
	}

	public final void setCategory(String category) {
		this.category = category;
	}

	public final String getCategory() {
		return this.category;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final void setPlatform(String platform) {
		this.platform = platform;
	}

	public final String getPlatform() {
		return this.platform;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public final String getThumbnail() {
		return this.thumbnail;
	}

	public final void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public final String getReleaseDate() {
		return this.releaseDate;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	public final String getLanguage() {
		return this.language;
	}

	public final void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public final String getPermissions() {
		return this.permissions;
	}

	public final void setUpdateNote(String updateNote) {
		this.updateNote = updateNote;
	}

	public final String getUpdateNote() {
		return this.updateNote;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final int getRating() {
		return this.rating;
	}

	public final void setIntro(String intro) {
		this.intro = intro;
	}

	public final int getSize() {
		return this.size;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setChangelog(String changelog) {
		this.changelog = changelog;
	}

	public final String getIntro() {
		return this.intro;
	}

	/**
	 * Returns the same list instance that was set, so changes a caller makes through it show up in
	 * this object.
	 */
	public final List getComments() {
		return this.comments;
	}

	public final String getName() {
		return this.name;
	}

	public final String getChangelog() {
		return this.changelog;
	}

	public final String getDownloadUrl() {
		return this.downloadUrl;
	}

	public final void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
