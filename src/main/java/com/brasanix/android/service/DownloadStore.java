package com.brasanix.android.service;

import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.List;

/**
 * Reads, saves and deletes the private messages stored on the phone. Lists are untyped, so callers
 * cast each element.
 */
public interface DownloadStore {
    List getPrivateMessages(int userId, int conversationId, int page, int pageSize);

    boolean deletePrivateMessage(int messageId);
    
    boolean saveSentPrivateMessage(int userId, int conversationId, UserProfile message);
    
    boolean saveReceivedPrivateMessages(int userId, List messages);
}
