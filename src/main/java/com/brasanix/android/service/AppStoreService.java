/*
 * Declares app-store calls: category, latest, hot and per-category listings, app detail, comments,
 * rating, sharing, favorites and a user's apps. Only commentOnApp and fetchAppDetail declare
 * InterruptedException.
 */
package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.ui.activity.appstore.model.AppInfo;

import java.util.List;

public interface AppStoreService {
    List commentOnApp(int userId, int appId, String content) throws InterruptedException;
    AppInfo fetchAppDetail(int userId, int appId, String phoneType, String resolution, String host) throws InterruptedException;
    List getAppCategories(Context context, int categoryId);
    /**
     * rateApp returns an int, not a message string.
     */
    int rateApp(int userId, int appId, int score);
    /**
     * The three paged listings that take a Context also take a useCache flag and the phone type,
     * resolution and host.
     */
    List getLatestApps(Context context, int categoryId, int page, int pageSize, String phoneType, String resolution, boolean useCache, String host);
    List getMyApps(int userId, int type, int page, int pageSize);
    List getHotApps(Context context, int categoryId, int page, int pageSize, String phoneType, String resolution, boolean useCache, String host);
    List getAppComments(int userId, int appId, int page, int pageSize);
    List getCategoryApps(Context context, int categoryId, int page, int pageSize, String phoneType, String resolution, boolean useCache, String host);
    String shareApp(int userId, int appId);
    String addAppToFavorites(int userId, int appId);
}
