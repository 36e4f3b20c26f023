package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.ui.activity.model.ThreadInfo;

import java.util.List;

/**
 * Lists are raw and callers cast their elements. Only getCachedString and getCachedValue declare
 * InterruptedException, so only those two need interrupt handling.
 */
public interface CacheService {
    ThreadInfo getCachedEntity(Context context, int id);
    void removeList(Context context, List list);
    int getCacheSize(Context context, int type);
    void saveList(Context context, List list);
    void clearCache(Context context, int type);
    List loadCachedList(Context context, int type);
    List getCachedItems(int offset, String key);
    List getCachedCount(Context context, int count);
    ThreadInfo getCacheEntity(Context context, int id);
    List getCachedList(int count, String key);
    String getCachedString(int key, String offset) throws InterruptedException;
    String buildCacheKey(Context context, int categoryId, int topicId, String keyword, int currentPage, String currentCategory);
    String getCachedValue(int key, String offset) throws InterruptedException;
}
