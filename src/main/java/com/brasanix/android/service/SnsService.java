/*
 * Paged bookmark lists for apps, places and talk, plus deleting one bookmark by id and type.
 */
package com.brasanix.android.service;

import java.util.List;

public interface SnsService {
    List getAppBookmarks(int userId, int page, int pageSize);
    List getPlaceBookmarks(int userId, int page, int pageSize);
    List getTalkBookmarks(int userId, int page, int pageSize);
    String deleteBookmark(int userId, int bookmarkId, int bookmarkType);
}
