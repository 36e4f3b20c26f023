package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.ui.activity.appstore.model.AppInfo;

import java.util.List;

/**
 * Lists are returned raw, so callers cast each element. Methods that declare InterruptedException
 * end early if the calling thread is interrupted.
 */
public interface AppStoreService {
    List searchApps(int i, int j, String s) throws InterruptedException;
    AppInfo fetchAppDetail(int i, int j, String s, String s1, String s2) throws InterruptedException;
    List getAppCategories(Context context, int i);
    int getAppCount(int i, int j, int k);
    List getHotApps(Context context, int i, int j, int k, String s, String s1, boolean flag, String s2);
    List getRecommendedApps(int i, int j, int k, int l);
    List getNewestApps(Context context, int i, int j, int k, String s, String s1, boolean flag, String s2);
    List getAppList(int i, int j, int k, int l);
    List getFilteredApps(Context context, int i, int j, int k, String s, String s1, boolean flag, String s2);
    String getAppName(int i, int j);
    String getAppIconUrl(int i, int j);
}
