/*
 * Declares the status, event and message calls: public, friend and user timelines, replies,
 * forwarding, favorites, mood, private messages and unread counts. Several listings take a
 * useCache flag, and getUserStatuses adds updateCache beside it. Five calls declare
 * InterruptedException: publishStatus, publishStatusToUser, replyToStatus, updateMood and
 * deleteMessages.
 */
package com.brasanix.android.service;

import android.content.Context;

import java.util.List;

public interface ContentService {
    List getReceivedMessages(android.content.Context context, int userId, int page, int pageSize);
    String removeFavoriteStatus(int userId, int statusId);
    List getLocalEvents(int userId, int page, int pageSize);
    List getStatusReplies(int userId, int statusId, int page, int pageSize);
    List getUserStatuses(Context context, int userId, int targetUserId, int page, int pageSize, boolean useCache, boolean updateCache);
    /**
     * getUnreadCount takes a Context and a column number, not a user id.
     */
    int getUnreadCount(Context context, int column);
    List getFriendStatuses(Context context, int userId, int page, int pageSize, boolean useCache);
    String addFavoriteStatus(int userId, int statusId);
    String forwardStatus(int userId, int statusId);
    String publishStatus(int userId, String content) throws InterruptedException;
    List getUnreadMessages(Context context, int userId);
    List getSentMessages(Context context, int userId, int page, int pageSize);
    String sendMessage(int userId, String content, int targetUserId, String targetName, int actionId, android.content.Context context);
    List getRepliesToMe(Context context, int userId, int page, int pageSize, boolean useCache);
    /**
     * Takes the message ids as a single String.
     */
    String deleteMessages(int userId, String messageIds) throws InterruptedException;
    String updateMood(int userId, String mood) throws InterruptedException;
    String publishStatusToUser(int userId, String content, int targetUserId) throws InterruptedException;
    List getUserEvents(int userId, int targetUserId, int page, int pageSize);
    List getFriendEvents(Context context, int userId, int page, int pageSize, boolean useCache);
    List getPublicEvents(Context context, int userId, int page, int pageSize, boolean useCache);
    List getPublicStatuses(Context context, int userId, int page, int pageSize, boolean useCache);
    /**
     * replyToStatus takes both the status replied to and a root status id.
     */
    String replyToStatus(int userId, String content, int statusId, int rootStatusId) throws InterruptedException;
}
