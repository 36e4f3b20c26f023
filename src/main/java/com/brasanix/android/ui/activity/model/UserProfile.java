/*
 * Holds a user or feed entry with many string and int fields and a parent of the same type, on top
 * of ListState's row flags. ThreadContextMenu chooses its whole menu from getExtraFlags and puts
 * getEmail, getTitle and getSignature into home page item labels, so those fields decide what a
 * long-press offers. ExtendedProfile extends it with a rating. Every accessor reads or writes one
 * field without checks, so unset strings are null and unset ints are 0.
 */
package com.brasanix.android.ui.activity.model;

/**
 * Left non-final so ExtendedProfile can add fields; all accessors are final, so subclasses cannot
 * change how these fields are read or written.
 */
public class UserProfile extends ListState {
	private String nickname;
	private String signature;
	private int group;
	private String location;
	/**
	 * A reference to another UserProfile, so entries can form a chain; nothing prevents a cycle,
	 * and getParent returns the stored object itself.
	 */
	private UserProfile parent;
	private String avatarUrl;
	private String title;
	private String bannerUrl;
	private String birthday;
	private int level;
	private String coverUrl;
	private int sequence;
	private int score;
	private int count;
	/**
	 * ThreadContextMenu puts this value into the label of its home page item 105, so a null here
	 * appears as the text null in that label.
	 */
	private String email;
	private int rank;
	private int position;
	private int width;
	private int index;
	/**
	 * ThreadContextMenu picks its menu from this value: 12, 13 or 14 give the short menu, 5 and 13
	 * add a view-app item, 4 adds a view-place item, and the unset value 0 gives the full menu
	 * with neither extra.
	 */
	private int extraFlags;
	private int status;
	private int stage;
	private int amount;
	private int typeId;
	private int height;
	private int offset;

	public final int getWidth() {
		return this.width;
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getAmount() {
		return this.amount;
	}

	public final int getHeight() {
		return this.height;
	}

	public final UserProfile getParent() {
		return this.parent;
	}

	public final String getCoverUrl() {
		return this.coverUrl;
	}

	public final String getBannerUrl() {
		return this.bannerUrl;
	}

	public final int getOffset() {
		return this.offset;
	}

	public final void setParent(UserProfile parent) {
		this.parent = parent;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final int getStatus() {
		return this.status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public final int getTypeId() {
		return this.typeId;
	}

	public final void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final int getScore() {
		return this.score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final int getRank() {
		return this.rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final int getGroup() {
		return this.group;
	}

	public final void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public final int getStage() {
		return this.stage;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getNickname() {
		return this.nickname;
	}

	public final void setGroup(int group) {
		this.group = group;
	}

	public final void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public final int getExtraFlags() {
		return this.extraFlags;
	}

	public final void setStage(int stage) {
		this.stage = stage;
	}

	public final void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setExtraFlags(int extraFlags) {
		this.extraFlags = extraFlags;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final String getAvatarUrl() {
		return this.avatarUrl;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final String getEmail() {
		return this.email;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final String getLocation() {
		return this.location;
	}

	public final void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public final int getPosition() {
		return this.position;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final String getSignature() {
		return this.signature;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final int getSequence() {
		return this.sequence;
	}

	public final void setAmount(int amount) {
		this.amount = amount;
	}

	public final int getIndex() {
		return this.index;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final String getBirthday() {
		return this.birthday;
	}
}
