/*
 * A background thread fetches one place's detail record for the detail activity and then asks the
 * activity to redraw. It takes a region count from the shared service, the user id from
 * ApiServiceImpl and a location result from LocationHelper. It passes these with the item id to
 * fetchLbsDetail and stores the reply on lifeDetailInfo. It may extend the photo list before
 * calling postDetailUpdate.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

final class LifeDetailLoadThread extends Thread {
	
	private LBSLifeDetailActivity activity;
	private final int lifeId;
	
	LifeDetailLoadThread(LBSLifeDetailActivity selector, int id) {
		activity = selector;
		lifeId = id;
	}

	public final void run() {
		try {
			// When no shared service instance exists, the region value falls back to 0.
			int regionId = SharedInstanceHolder.sharedService != null ? SharedInstanceHolder.sharedService.getCount() : 0;
			ApiService snsService = new ApiServiceImpl(activity);
			ApiResult geoResult = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);
			LbsService lbsService = new LbsRemoteSource(activity);
			// Any exception here, including a null result, is only printed below, so
			// postDetailUpdate is skipped on failure.
			activity.lifeDetailInfo = lbsService.fetchLbsDetail(snsService.getUserId(), lifeId, geoResult.getStatus(), geoResult.getExtra(), geoResult.getCode(), geoResult.getMessage(), regionId);
			// Append a "more" entry when the first photo reports at least two photos
			if (activity.lifeDetailInfo.getPhotos() != null && !activity.lifeDetailInfo.getPhotos().isEmpty() && ((ForumInfo) activity.lifeDetailInfo.getPhotos().get(0)).getPage() >= 2) {
				// The extra element is flagged checked with mode 0 and copies the first photo's
				// page count, so a first photo with page 3 adds an element whose page is also 3.
				ForumInfo moreItem = new ForumInfo();
				moreItem.setChecked(true);
				moreItem.setMode(0);
				moreItem.setPage(((ForumInfo) activity.lifeDetailInfo.getPhotos().get(0)).getPage());
				activity.lifeDetailInfo.getPhotos().add(moreItem);
			}
			// This runs only after lifeDetailInfo and its photo list are complete, so the posted
			// update reads the finished record.
			LBSLifeDetailActivity.postDetailUpdate(activity);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
