package com.brasanix.android.service;

import android.content.Context;

import java.util.List;

/**
 * Every List result is raw, so the element type is decided by the implementation and cast at the
 * call site. The String lookups that declare InterruptedException end when the calling thread is
 * interrupted. Callers must catch or propagate that exception, unlike for the other methods.
 */
public interface ContentService {
    List getListForContext(android.content.Context context, int applicationId, int offset, int maxCount);
    String getExtra(int column, int number);
    List getListByType(int type, int column, int value);
    List getListPaged(int column, int postId, int offset, int maxCount);
    List getListFiltered(Context context, int column, int postId, int categoryId, int offset, boolean filterUnread, boolean filterStatus);
    int getUnreadCount(Context context, int column);
    List getListWithFlag(Context context, int column, int postId, int offset, boolean append);
    String getSummary(int column, int number);
    String getTitle(int column, int number);
    String getContentByKey(int column, String key) throws InterruptedException;
    List getListByContext(Context context, int number);
    List getListByContextPaged(Context context, int column, int postId, int offset);
    String buildContentUrl(int id, String type, int position, String value, int timestamp, android.content.Context context);
    List getListByContextFlag(Context context, int column, int postId, int offset, boolean append);
    String getContentByTag(int id, String tag) throws InterruptedException;
    String getContentByName(int id, String name) throws InterruptedException;
    String getContentByKeyAndType(int id, String key, int categoryId) throws InterruptedException;
    List getListRange(int id, int type, int page, int pageSize);
    List getListByTag(Context context, int id, int type, int position, boolean isMore);
    List getListByOwner(Context context, int id, int userId, int position, boolean isMore);
    List getListByAuthor(Context context, int id, int userId, int position, boolean isMore);
    String getContentPaged(int column, String keyword, int page, int size) throws InterruptedException;
}
