/*
 * Declares the account and social calls: login and registration, password, avatar and profile
 * changes, follow and unfollow, lists of friends, fans, nearby users and phone accounts, and the
 * current user's id, name and stored info. unfollow, follow and the password, avatar and profile
 * changes return a String, while login and saveUserInfo return a boolean.
 */
package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.List;

/**
 * ApiServiceImpl implements this. DownloadTask uses getUserId to add the userId parameter to
 * download URLs. The profile and home lookups declare InterruptedException and end if the calling
 * thread is interrupted. List results are raw and cast by callers.
 */
public interface ApiService {
    String unfollow(int userId, int targetId);

    String changePassword(int userId, String password);

    String changeAvatar(int userId, String iconFile, int type);

    String updateProfile(int userId, String nickname, int gender, String birthday);

    List getMyFans(int userId, int pageNumber, int pageSize);

    List getAppDownloadUsers(int userId, int targetId, int pageNumber, int pageSize);

    List searchUsers(int userId, String userNo, String userName, int matchMode, int pageNumber, int pageSize);

    List fetchMyFriends(Context context, int userId, int pageNumber, int pageSize);

    /**
     * Same arguments as fetchMyFriends plus a fromCache flag.
     */
    List getMyFriends(Context context, int userId, int pageNumber, int pageSize, boolean fromCache);

    List getAccountsOfPhone(String imsi, String imei, String ua);

    /**
     * Location arrives as strings: cell id, lac, latitude and longitude.
     */
    List getNearbyUsers(String cellId, String lac, String lat, String lng, int userId, int pageNumber, int pageSize);

    void savePhoto(String imgName);

    boolean login(int userId, String nickname, String email, String pwd, String ua, String imsi, String imei, boolean bForcePattern, boolean bRemember, String simulate);

    boolean saveUserInfo(PublishItem info);

    /**
     * register takes only the ua, imsi and imei strings, with no user id, and returns a
     * PublishItem.
     */
    PublishItem register(String ua, String imsi, String imei);

    TopicDetail getHome(int userId) throws InterruptedException;

    TopicDetail getProfile(int userId) throws InterruptedException;

    TopicDetail getUserHome(int userId, int friend) throws InterruptedException;

    String follow(int userId, int friend);

    List browseUsers(int userId, int pageNumber, int pageSize);

    List getFansOf(int userId, int targetId, int pageNumber, int pageSize);

    List getFriendsOf(int userId, int friend, int pageNumber, int pageSize);

    boolean isLoggedIn();

    int getUserId();

    String getUserName();

    PublishItem getUserInfo();

    List getCachedUserInfo();
}
