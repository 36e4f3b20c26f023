/*
 * Declares storage and server calls for two kinds of action, basic and magic: fetching their types
 * by user and last update time, saving and loading them locally with a limit, reading and removing
 * received actions, and sending actions, deletes and feedback.
 */
package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.ui.activity.model.ThreadInfo;

import java.util.List;

/**
 * Lists are raw and callers cast their elements. Only deleteActions and sendFeedback declare
 * InterruptedException, so only those two need interrupt handling.
 */
public interface CacheService {
    ThreadInfo getLatestReceivedAction(Context context, int userId);
    void saveMagicActions(Context context, List magicActions);
    int getReceivedActionCount(Context context, int userId);
    void saveBasicActions(Context context, List basicActions);
    void removeReceivedAction(Context context, int actionId);
    List loadBasicActions(Context context, int limit);
    List getMagicActionTypes(int userId, String lastUpdateTime);
    List loadMagicActions(Context context, int limit);
    ThreadInfo getMagicActionById(Context context, int actionId);
    List getBasicActionTypes(int userId, String lastUpdateTime);
    String deleteActions(int userId, String actionIds) throws InterruptedException;
    /**
     * sendAction takes both the target's id and name as well as the action id and text.
     */
    String sendAction(Context context, int userId, int targetUserId, String actionText, int actionId, String targetName);
    String sendFeedback(int userId, String content) throws InterruptedException;
}
