package com.brasanix.android.service;

import android.content.Context;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.model.TopicDetail;

import java.util.List;

/**
 * SnsServiceImpl2 implements this. DownloadTask uses getUserId to add the userId parameter to
 * download URLs. The board lookups declare InterruptedException and end if the calling thread is
 * interrupted. List results are raw and cast by callers.
 */
public interface ApiService {
    String getStringByIds(int i, int j);

    String getStringByName(int i, String s);

    String getStringByNameAndType(int i, String s, int j);

    String getStringByNameTypeAndTag(int i, String s, int j, String s1);

    List getListByIds(int i, int j, int k);

    List getListByRange(int i, int j, int k, int l);

    List getListByKeys(int i, String s, String s1, int j, int k, int l);

    List getListForContext(android.content.Context context, int i, int j, int k);

    List getListForContextFlag(Context context, int i, int j, int k, boolean l);

    List getListByStrings(String s, String s1, String s2);

    List getListByStringsAndPaging(String s, String s1, String s2, String s3, int i, int j, int k);

    void clearByName(String s);

    boolean submitRecord(int i, String s, String s1, String s2, String s3, String s4, String s5, boolean l, boolean m,String s6);

    boolean saveUserInfo(PublishItem info);

    PublishItem getUserInfoByStrings(String s, String s1, String s2);

    TopicDetail getBoardByIdAlt(int i) throws InterruptedException;

    TopicDetail getBoardById(int i) throws InterruptedException;

    TopicDetail getBoardByKeys(int i, int j) throws InterruptedException;

    String getStringById(int i, int j);

    List getCountByIds(int i, int j, int k);

    List getCountByRange(int i, int j, int k, int l);

    List getListByRangeAlt(int i, int j, int k, int l);

    boolean isLoggedIn();

    int getUserId();

    String getSessionKey();

    PublishItem getUserInfo();

    List getCachedUserInfo();
}
