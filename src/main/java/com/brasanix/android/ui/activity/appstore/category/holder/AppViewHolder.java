/*
 * Holds the ten child views of one app row, filled once after inflation and kept as the row's tag
 * so AppListAdapter can rebind a recycled row without searching the view tree again. Each field
 * stays null until its setter runs; the adapter sets all ten before reading any. The five star
 * images are passed in order one to five to the star rating helper.
 */
package com.brasanix.android.ui.activity.appstore.category.holder;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
	private ImageView appImage;
	/**
	 * starImage1 to starImage5 hold the views with ids starImage1 to starImage5 and are handed
	 * over together whenever the rating is set.
	 */
	private ImageView starImage1;
	private ImageView starImage2;
	private ImageView starImage3;
	private ImageView starImage4;
	private ImageView starImage5;
	private TextView nameView;
	private TextView categoryView;
	private TextView feeView;
	private TextView downloadsView;

	public final ImageView getAppImage() {
		return this.appImage;
	}

	public final void setAppImage(ImageView appImage) {
		this.appImage = appImage;
	}

	public final void setNameView(TextView nameView) {
		this.nameView = nameView;
	}

	public final ImageView getStarImage1() {
		return this.starImage1;
	}

	public final void setStarImage1(ImageView starImage1) {
		this.starImage1 = starImage1;
	}

	public final void setCategoryView(TextView categoryView) {
		this.categoryView = categoryView;
	}

	public final ImageView getStarImage2() {
		return this.starImage2;
	}

	public final void setStarImage2(ImageView starImage2) {
		this.starImage2 = starImage2;
	}

	public final void setFeeView(TextView feeView) {
		this.feeView = feeView;
	}

	public final ImageView getStarImage3() {
		return this.starImage3;
	}

	public final void setStarImage3(ImageView starImage3) {
		this.starImage3 = starImage3;
	}

	public final void setDownloadsView(TextView downloadsView) {
		this.downloadsView = downloadsView;
	}

	public final ImageView getStarImage4() {
		return this.starImage4;
	}

	public final void setStarImage4(ImageView starImage4) {
		this.starImage4 = starImage4;
	}

	public final ImageView getStarImage5() {
		return this.starImage5;
	}

	public final void setStarImage5(ImageView starImage5) {
		this.starImage5 = starImage5;
	}

	public final TextView getNameView() {
		return this.nameView;
	}

	public final TextView getCategoryView() {
		return this.categoryView;
	}

	public final TextView getFeeView() {
		return this.feeView;
	}

	public final TextView getDownloadsView() {
		return this.downloadsView;
	}
}
