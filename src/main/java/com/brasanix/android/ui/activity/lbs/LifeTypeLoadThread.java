package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.service.LbsService;
import com.brasanix.android.heartbeat.LbsRemoteSource;

final class LifeTypeLoadThread extends Thread {
	
	private LBSLifeTypeActivity activity;
	
	LifeTypeLoadThread(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			LbsService lbsService = new LbsRemoteSource(activity);

			activity.lifeTypes = lbsService.getNearbyCategories(activity);
			
			// Only a non-empty list reaches LifeTypeAdapterRunnable, which iterates it without a
			// null check. Otherwise only hideWaitViews runs.
			if (activity.lifeTypes != null && activity.lifeTypes.size() > 0) {
				activity.showLifeTypes();
			} else {
				activity.hideWaitViews();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
