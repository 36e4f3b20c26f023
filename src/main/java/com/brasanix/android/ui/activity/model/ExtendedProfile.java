/*
 * Adds an integer rating to UserProfile, inheriting all its profile fields and ListState's row
 * flags.
 */
package com.brasanix.android.ui.activity.model;

public final class ExtendedProfile extends UserProfile {
	private int rating;

	public final int getRating() {
		return this.rating;
	}

	public final void setRating(int rating) {
		this.rating = rating;
	}
}
