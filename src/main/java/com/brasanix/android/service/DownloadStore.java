package com.brasanix.android.service;

import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.List;

/**
 * Stores download tasks by status. Lists are untyped, so callers cast each element.
 */
public interface DownloadStore {
    List loadPage(int pageStart, int pageSize, int category, int status);

    boolean deleteTask(int packageId);
    
    boolean updateTaskState(int packageIdOrItemId, int appItemStatus, UserProfile appType);
    
    boolean saveTasks(int status, List list);
}
