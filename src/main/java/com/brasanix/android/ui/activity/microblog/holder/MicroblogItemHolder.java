/*
 * Stores the view references for one microblog entry: the author header, body text, a reply area,
 * five picture slots, forward, comment and praise counters, location, a button, three extra text
 * views and the layouts that arrange pictures and rows. The class does no view lookup or binding
 * of its own. Whoever builds it fills each slot through the matching setter, and the getters
 * return whatever was last set. A slot stays null until its setter is called, so callers must set
 * every view they later read back.
 */
package com.brasanix.android.ui.activity.microblog.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

public final class MicroblogItemHolder {
	
	/**
	 * Author header: avatar image, display name, gender and level icons, and the time text of the
	 * entry.
	 */
	private ImageView avatar;
	private TextView nameText;
	private ImageView genderIcon;
	private ImageView levelIcon;
	private TextView timeText;
	
	/**
	 * Main body text of the entry.
	 */
	private TextView contentText;
	
	/**
	 * Reply area: a linear container plus the text view that shows the reply count.
	 */
	private LinearLayout replyContainer;
	private TextView replyCountText;
	
	/**
	 * Five picture slots numbered 1 to 5, each with its own getter and setter pair and nothing
	 * linking them to one another.
	 */
	private ImageView picture1;
	private ImageView picture2;
	private ImageView picture3;
	private ImageView picture4;
	private ImageView picture5;
	
	/**
	 * Counter text views for forwards, comments and praises, set and read independently.
	 */
	private TextView forwardCountText;
	private TextView commentCountText;
	private TextView praiseCountText;
	
	private TextView locationText;
	
	/**
	 * The single button in the entry; the holder only stores it and attaches no listener.
	 */
	private Button moreButton;
	
	/**
	 * Three generic text views whose content is decided entirely by the code that fills the
	 * holder.
	 */
	private TextView extraText1;
	private TextView extraText2;
	private TextView extraText3;
	
	/**
	 * Picture layout: a linear container and a table layout, separate from the five picture image
	 * views above.
	 */
	private LinearLayout imageContainer;
	private TableLayout pictureTable;
	
	/**
	 * Three relative-layout rows, each exposed with its own getter and setter.
	 */
	private RelativeLayout rowOne;
	private RelativeLayout rowTwo;
	private RelativeLayout rowThree;

	public TextView getNameText() {
		return nameText;
	}

	public void setNameText(TextView nameText) {
		this.nameText = nameText;
	}

	public TextView getTimeText() {
		return timeText;
	}

	public void setTimeText(TextView timeText) {
		this.timeText = timeText;
	}

	public TextView getContentText() {
		return contentText;
	}

	public void setContentText(TextView contentText) {
		this.contentText = contentText;
	}

	public TextView getForwardCountText() {
		return forwardCountText;
	}

	public void setForwardCountText(TextView forwardCountText) {
		this.forwardCountText = forwardCountText;
	}

	public TextView getCommentCountText() {
		return commentCountText;
	}

	public void setCommentCountText(TextView commentCountText) {
		this.commentCountText = commentCountText;
	}

	public TextView getPraiseCountText() {
		return praiseCountText;
	}

	public void setPraiseCountText(TextView praiseCountText) {
		this.praiseCountText = praiseCountText;
	}

	public TextView getLocationText() {
		return locationText;
	}

	public void setLocationText(TextView locationText) {
		this.locationText = locationText;
	}

	public ImageView getAvatar() {
		return avatar;
	}

	public void setAvatar(ImageView avatar) {
		this.avatar = avatar;
	}

	public void setGenderIcon(ImageView genderIcon) {
		this.genderIcon = genderIcon;
	}

	public void setLevelIcon(ImageView levelIcon) {
		this.levelIcon = levelIcon;
	}

	public ImageView getPicture1() {
		return picture1;
	}

	public void setPicture1(ImageView picture1) {
		this.picture1 = picture1;
	}

	public ImageView getPicture2() {
		return picture2;
	}

	public void setPicture2(ImageView picture2) {
		this.picture2 = picture2;
	}

	public ImageView getPicture3() {
		return picture3;
	}

	public void setPicture3(ImageView picture3) {
		this.picture3 = picture3;
	}

	public void setReplyContainer(LinearLayout replyContainer) {
		this.replyContainer = replyContainer;
	}

	public Button getMoreButton() {
		return moreButton;
	}

	public void setMoreButton(Button moreButton) {
		this.moreButton = moreButton;
	}

	public TextView getReplyCountText() {
		return replyCountText;
	}

	public void setReplyCountText(TextView replyCountText) {
		this.replyCountText = replyCountText;
	}

	public TextView getExtraText1() {
		return extraText1;
	}

	public void setExtraText1(TextView extraText1) {
		this.extraText1 = extraText1;
	}

	public TextView getExtraText2() {
		return extraText2;
	}

	public void setExtraText2(TextView extraText2) {
		this.extraText2 = extraText2;
	}

	public TextView getExtraText3() {
		return extraText3;
	}

	public void setExtraText3(TextView extraText3) {
		this.extraText3 = extraText3;
	}

	public void setImageContainer(LinearLayout imageContainer) {
		this.imageContainer = imageContainer;
	}

	public RelativeLayout getRowOne() {
		return rowOne;
	}

	public void setRowOne(RelativeLayout rowOne) {
		this.rowOne = rowOne;
	}

	public RelativeLayout getRowTwo() {
		return rowTwo;
	}

	public void setRowTwo(RelativeLayout rowTwo) {
		this.rowTwo = rowTwo;
	}

	public RelativeLayout getRowThree() {
		return rowThree;
	}

	public void setRowThree(RelativeLayout rowThree) {
		this.rowThree = rowThree;
	}

	public TableLayout getPictureTable() {
		return pictureTable;
	}

	public void setPictureTable(TableLayout pictureTable) {
		this.pictureTable = pictureTable;
	}

	public ImageView getPicture4() {
		return picture4;
	}

	public void setPicture4(ImageView picture4) {
		this.picture4 = picture4;
	}

	public ImageView getPicture5() {
		return picture5;
	}

	public void setPicture5(ImageView picture5) {
		this.picture5 = picture5;
	}
	
}
