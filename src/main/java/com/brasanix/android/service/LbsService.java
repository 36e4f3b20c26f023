package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.model.ApiResult;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

import java.util.List;

/**
 * Lists come back raw and callers cast their elements. The calls that declare InterruptedException
 * stop when the calling thread is interrupted.
 */
public interface LbsService {
	int getCount(int key, int category, int flag);
    String getIconUrl(int key, int type);
    List getNearbyCategories(Context context);
    String getName(int key, int type);
    List getLbsList(String field1, String field2, String beginTime, String name, int page, int pageSize, int type, int flag);
    ApiResult fetchLocation(String beginTime, String endTime, String phoneNo, String accuracy, int pageNo, boolean forceSync) throws InterruptedException;
    List searchNearby(int page, int pageSize, String query) throws InterruptedException;
    LbsItem fetchLbsDetail(int lo, int la, String uid, String phoneNo, String key, String beginTime, int type) throws InterruptedException;
	List getNearbyList(int key, int latitude, int longitude, int type);
}
