/*
 * Holds twenty-four view references for one list item: twelve text views, seven image views, a
 * table layout and four relative layouts. Each field has exactly one setter that stores the view
 * and one getter that returns it unchanged. No method creates, inflates or checks a view, so a
 * getter returns null until its setter has run. The numbered field names do not follow the
 * accessor names, so the field comments give the mapping.
 */
package com.brasanix.android.ui.activity.friend.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * The Class FriendItemViews
 */
public final class FriendItemViews {

	/**
	 * Backs getNameText and setNameText.
	 */
	private TextView firstText;

	/**
	 * Backs getTimeText and setTimeText.
	 */
	private TextView secondText;

	/**
	 * Backs getContentText and setContentText.
	 */
	private TextView thirdText;

	/**
	 * Backs getReplyText and setReplyText.
	 */
	private TextView fourthText;

	/**
	 * Backs getAddressText and setAddressText.
	 */
	private TextView fifthText;

	/**
	 * Backs getFromText and setFromText.
	 */
	private TextView sixthText;

	/**
	 * Backs getDistanceText and setDistanceText.
	 */
	private TextView seventhText;

	/**
	 * Backs getCountText and setCountText.
	 */
	private TextView eighthText;

	/**
	 * Backs getAvatarImage and setAvatarImage.
	 */
	private ImageView firstImage;

	/**
	 * Backs getVipImage and setVipImage.
	 */
	private ImageView secondImage;

	/**
	 * Backs getMedalImage and setMedalImage.
	 */
	private ImageView thirdImage;

	/**
	 * Backs getPhotoImage and setPhotoImage.
	 */
	private ImageView fourthImage;

	/**
	 * Backs getActionImage and setActionImage.
	 */
	private ImageView fifthImage;

	/**
	 * Backs getGenderImage and setGenderImage.
	 */
	private ImageView sixthImage;

	/**
	 * Backs getLevelImage and setLevelImage.
	 */
	private ImageView seventhImage;

	/**
	 * Backs getDateText and setDateText.
	 */
	private TextView ninthText;

	/**
	 * Backs getTitleText and setTitleText.
	 */
	private TextView tenthText;

	/**
	 * Backs getTypeText and setTypeText.
	 */
	private TextView eleventhText;

	/**
	 * Backs getStatusText and setStatusText.
	 */
	private TextView twelfthText;

	private TableLayout tableLayout;

	/**
	 * Backs getTopLayout and setTopLayout.
	 */
	private RelativeLayout firstLayout;

	/**
	 * Backs getMiddleLayout and setMiddleLayout.
	 */
	private RelativeLayout secondLayout;

	/**
	 * Backs getBottomLayout and setBottomLayout.
	 */
	private RelativeLayout thirdLayout;

	/**
	 * Backs getFooterLayout and setFooterLayout.
	 */
	private RelativeLayout fourthLayout;

	public final TextView getNameText() {
		return this.firstText;
	}

	public final void setAvatarImage(ImageView imageView) {
		this.firstImage = imageView;
	}

	public final void setTopLayout(RelativeLayout relativeLayout) {
		this.firstLayout = relativeLayout;
	}

	public final void setTableLayout(TableLayout tableLayout) {
		this.tableLayout = tableLayout;
	}

	public final void setNameText(TextView textView) {
		this.firstText = textView;
	}

	public final TextView getTimeText() {
		return this.secondText;
	}

	public final void setPhotoImage(ImageView imageView) {
		this.fourthImage = imageView;
	}

	public final void setMiddleLayout(RelativeLayout relativeLayout) {
		this.secondLayout = relativeLayout;
	}

	public final void setTimeText(TextView textView) {
		this.secondText = textView;
	}

	public final TextView getContentText() {
		return this.thirdText;
	}

	public final void setActionImage(ImageView imageView) {
		this.fifthImage = imageView;
	}

	public final void setBottomLayout(RelativeLayout relativeLayout) {
		this.thirdLayout = relativeLayout;
	}

	public final void setContentText(TextView textView) {
		this.thirdText = textView;
	}

	public final TextView getReplyText() {
		return this.fourthText;
	}

	public final void setGenderImage(ImageView imageView) {
		this.sixthImage = imageView;
	}

	public final void setFooterLayout(RelativeLayout relativeLayout) {
		this.fourthLayout = relativeLayout;
	}

	public final void setReplyText(TextView textView) {
		this.fourthText = textView;
	}

	public final ImageView getAvatarImage() {
		return this.firstImage;
	}

	public final void setLevelImage(ImageView imageView) {
		this.seventhImage = imageView;
	}

	public final void setAddressText(TextView textView) {
		this.fifthText = textView;
	}

	public final TextView getAddressText() {
		return this.fifthText;
	}

	public final void setVipImage(ImageView imageView) {
		this.secondImage = imageView;
	}

	public final void setFromText(TextView textView) {
		this.sixthText = textView;
	}

	public final TextView getFromText() {
		return this.sixthText;
	}

	public final void setMedalImage(ImageView imageView) {
		this.thirdImage = imageView;
	}

	public final void setDistanceText(TextView textView) {
		this.seventhText = textView;
	}

	public final TextView getDistanceText() {
		return this.seventhText;
	}

	public final void setCountText(TextView textView) {
		this.eighthText = textView;
	}

	public final TextView getCountText() {
		return this.eighthText;
	}

	public final void setDateText(TextView textView) {
		this.ninthText = textView;
	}

	public final ImageView getPhotoImage() {
		return this.fourthImage;
	}

	public final void setTitleText(TextView textView) {
		this.tenthText = textView;
	}

	public final ImageView getActionImage() {
		return this.fifthImage;
	}

	public final void setTypeText(TextView textView) {
		this.eleventhText = textView;
	}

	public final ImageView getGenderImage() {
		return this.sixthImage;
	}

	public final void setStatusText(TextView textView) {
		this.twelfthText = textView;
	}

	public final TextView getDateText() {
		return this.ninthText;
	}

	public final TextView getTitleText() {
		return this.tenthText;
	}

	public final TextView getTypeText() {
		return this.eleventhText;
	}

	public final TableLayout getTableLayout() {
		return this.tableLayout;
	}

	public final RelativeLayout getTopLayout() {
		return this.firstLayout;
	}

	public final RelativeLayout getMiddleLayout() {
		return this.secondLayout;
	}

	public final RelativeLayout getBottomLayout() {
		return this.thirdLayout;
	}

	public final ImageView getLevelImage() {
		return this.seventhImage;
	}

	public final TextView getStatusText() {
		return this.twelfthText;
	}

	public final RelativeLayout getFooterLayout() {
		return this.fourthLayout;
	}

	public final ImageView getVipImage() {
		return this.secondImage;
	}

	public final ImageView getMedalImage() {
		return this.thirdImage;
	}
}
