package com.brasanix.android.service;

import java.util.List;

/**
 * SnsServiceImpl posts each call and retries until the server answers.
 */
public interface SnsService {
    List getAbmList(int i, int j, int k);
    List getLbmList(int i, int j, int k);
    List getMarkTalkList(int i, int j, int k);
    String deleteBookmark(int i, int j, int k);
}
