/*
 * Declares place calls: nearby categories, place lists and details located by cell id, lac,
 * latitude and longitude strings, comments, rating, sharing and favorites, and a location lookup.
 * Only fetchLocation, commentOnPlace and fetchLbsDetail declare InterruptedException.
 */
package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.model.ApiResult;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

import java.util.List;

public interface LbsService {
	int ratePlace(int userId, int placeId, int score);
    String sharePlace(int userId, int placeId);
    List getNearbyCategories(Context context);
    String addPlaceToFavorites(int userId, int placeId);
    List getLbsList(String cellId, String lac, String latitude, String longitude, int typeId, int regionId, int page, int pageSize);
    /**
     * fetchLocation adds a refresh flag and returns an ApiResult.
     */
    ApiResult fetchLocation(String cellId, String lac, String latitude, String longitude, int userId, boolean refresh) throws InterruptedException;
    List commentOnPlace(int userId, int placeId, String content) throws InterruptedException;
    LbsItem fetchLbsDetail(int userId, int placeId, String cellId, String lac, String latitude, String longitude, int regionId) throws InterruptedException;
	List getPlaceComments(int userId, int placeId, int page, int pageSize);
}
