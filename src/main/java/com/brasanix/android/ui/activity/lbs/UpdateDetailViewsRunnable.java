/*
 * Fills the detail screen from activity.lifeDetailInfo once it has been loaded. It hides the wait
 * views, shows the detail views, and writes the labelled text fields and the five star images. It
 * then binds a MapClickListener for the record to the map button and finally refreshes the
 * comments.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.ui.image.StarRatingViews;

final class UpdateDetailViewsRunnable implements Runnable {
	
	private LBSLifeDetailActivity activity;

	UpdateDetailViewsRunnable(LBSLifeDetailActivity parent) {
		activity = parent;
	}

	public final void run() {
		activity.hideWaitViews();
		LBSLifeDetailActivity.showDetailViews(activity);
		activity.nameText.setText(activity.lifeDetailInfo.getName());
		activity.addressText.setText("地址：" + activity.lifeDetailInfo.getAddress());
		StarRatingViews.setStarStyleTwo(activity.lifeDetailInfo.getEmail(), activity.starImage1, activity.starImage2, activity.starImage3, activity.starImage4, activity.starImage5);
		// The direction line joins the province value, a space, the phone value and a metres
		// suffix.
		activity.disDirectText.setText("方向：" + activity.lifeDetailInfo.getProvince() + " " + activity.lifeDetailInfo.getPhone() + "米");
		activity.typeInfoText.setText("类型：" + activity.lifeDetailInfo.getWebsite());
		// A null or blank getCity value, and likewise a blank getImageUrl value, shows a
		// placeholder instead of an empty label. The getCity value is what the phone field
		// displays.
		String zoneName = activity.lifeDetailInfo.getCity();
		if (zoneName == null || "".equals(zoneName)) {
			zoneName = "<暂无>";
		}

		String intro = activity.lifeDetailInfo.getImageUrl();
		if (intro == null || "".equals(intro)) {
			intro = "<暂无>";
		}

		activity.phoneText.setText("电话：" + zoneName);
		activity.descText.setText("简介：" + intro);
		MapClickListener clickListener = new MapClickListener(activity, activity.lifeDetailInfo);
		activity.showMapButton.setOnClickListener(clickListener);
		// The comments refresh runs last, after every detail field has been set.
		activity.refreshComments();
	}
}
