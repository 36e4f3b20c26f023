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
	 * Every view field stays null until its setter is called, and each getter returns only what
	 * was last set; this class never looks up or creates a view itself.
	 */
	private TextView firstText;

	/**
	 * Setters overwrite without any check, so passing null clears a previously stored view.
	 */
	private TextView secondText;

	private TextView thirdText;

	private TextView fourthText;

	private TextView fifthText;

	private TextView sixthText;

	private TextView seventhText;

	private TextView eighthText;

	/**
	 * The seven image slots are separate from the text slots; the ordinal names are positions in
	 * this holder only.
	 */
	private ImageView firstImage;

	private ImageView secondImage;

	private ImageView thirdImage;

	private ImageView fourthImage;

	private ImageView fifthImage;

	private ImageView sixthImage;

	private ImageView seventhImage;

	/**
	 * The ninth to twelfth texts are declared after the images, but they belong to the same text
	 * sequence as firstText to eighthText.
	 */
	private TextView ninthText;

	private TextView tenthText;

	private TextView eleventhText;

	private TextView twelfthText;

	/**
	 * A single table layout slot; there is no list of tables.
	 */
	private TableLayout tableLayout;

	/**
	 * Four relative layout slots follow the same rules as the views above: null until set, with no
	 * validation.
	 */
	private RelativeLayout firstLayout;

	private RelativeLayout secondLayout;

	private RelativeLayout thirdLayout;

	private RelativeLayout fourthLayout;

	/**
	 * The getters and setters are interleaved and not grouped by field. Each getter matches
	 * exactly one setter of the same ordinal and type.
	 */
	public final TextView getFirstText() {
		return this.firstText;
	}

	public final void setFirstImage(ImageView imageView) {
		this.firstImage = imageView;
	}

	public final void setFirstLayout(RelativeLayout relativeLayout) {
		this.firstLayout = relativeLayout;
	}

	public final void setTableLayout(TableLayout tableLayout) {
		this.tableLayout = tableLayout;
	}

	public final void setFirstText(TextView textView) {
		this.firstText = textView;
	}

	public final TextView getSecondText() {
		return this.secondText;
	}

	public final void setFourthImage(ImageView imageView) {
		this.fourthImage = imageView;
	}

	public final void setSecondLayout(RelativeLayout relativeLayout) {
		this.secondLayout = relativeLayout;
	}

	public final void setSecondText(TextView textView) {
		this.secondText = textView;
	}

	public final TextView getThirdText() {
		return this.thirdText;
	}

	public final void setFifthImage(ImageView imageView) {
		this.fifthImage = imageView;
	}

	public final void setThirdLayout(RelativeLayout relativeLayout) {
		this.thirdLayout = relativeLayout;
	}

	public final void setThirdText(TextView textView) {
		this.thirdText = textView;
	}

	public final TextView getFourthText() {
		return this.fourthText;
	}

	public final void setSixthImage(ImageView imageView) {
		this.sixthImage = imageView;
	}

	public final void setFourthLayout(RelativeLayout relativeLayout) {
		this.fourthLayout = relativeLayout;
	}

	public final void setFourthText(TextView textView) {
		this.fourthText = textView;
	}

	public final ImageView getFirstImage() {
		return this.firstImage;
	}

	public final void setSeventhImage(ImageView imageView) {
		this.seventhImage = imageView;
	}

	public final void setFifthText(TextView textView) {
		this.fifthText = textView;
	}

	public final TextView getFifthText() {
		return this.fifthText;
	}

	public final void setSecondImage(ImageView imageView) {
		this.secondImage = imageView;
	}

	public final void setSixthText(TextView textView) {
		this.sixthText = textView;
	}

	public final TextView getSixthText() {
		return this.sixthText;
	}

	public final void setThirdImage(ImageView imageView) {
		this.thirdImage = imageView;
	}

	public final void setSeventhText(TextView textView) {
		this.seventhText = textView;
	}

	public final TextView getSeventhText() {
		return this.seventhText;
	}

	public final void setEighthText(TextView textView) {
		this.eighthText = textView;
	}

	public final TextView getEighthText() {
		return this.eighthText;
	}

	public final void setNinthText(TextView textView) {
		this.ninthText = textView;
	}

	public final ImageView getFourthImage() {
		return this.fourthImage;
	}

	public final void setTenthText(TextView textView) {
		this.tenthText = textView;
	}

	public final ImageView getFifthImage() {
		return this.fifthImage;
	}

	public final void setEleventhText(TextView textView) {
		this.eleventhText = textView;
	}

	public final ImageView getSixthImage() {
		return this.sixthImage;
	}

	public final void setTwelfthText(TextView textView) {
		this.twelfthText = textView;
	}

	public final TextView getNinthText() {
		return this.ninthText;
	}

	public final TextView getTenthText() {
		return this.tenthText;
	}

	public final TextView getEleventhText() {
		return this.eleventhText;
	}

	public final TableLayout getTableLayout() {
		return this.tableLayout;
	}

	public final RelativeLayout getFirstLayout() {
		return this.firstLayout;
	}

	public final RelativeLayout getSecondLayout() {
		return this.secondLayout;
	}

	public final RelativeLayout getThirdLayout() {
		return this.thirdLayout;
	}

	public final ImageView getSeventhImage() {
		return this.seventhImage;
	}

	public final TextView getTwelfthText() {
		return this.twelfthText;
	}

	public final RelativeLayout getFourthLayout() {
		return this.fourthLayout;
	}

	public final ImageView getSecondImage() {
		return this.secondImage;
	}

	public final ImageView getThirdImage() {
		return this.thirdImage;
	}
}
