/*
 * Posts bookmark queries and a bookmark delete to the social server through HttpClientUtil.post,
 * each carrying the user id and the fixed sourceId. Every method repeats its post every 15 seconds
 * for as long as the reply is connection_fail, so a call can hold its thread indefinitely while
 * the server is out of reach. The three list methods parse the reply into items and append one
 * placeholder item when a count read from the first item exceeds the entries delivered so far.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.service.SnsService;
import com.brasanix.android.parser.ActivityMessageParser;
import com.brasanix.android.parser.FeedParser;
import com.brasanix.android.ui.activity.model.ExtendedProfile;
import com.brasanix.android.ui.activity.model.ItemInfo;

import java.util.HashMap;
import java.util.List;

public final class SnsServiceImpl implements SnsService {
    private Context context;

    public SnsServiceImpl(Context context0) {
        context = context0;
    }

    @Override
    public final List getAppBookmarks(int userId, int page, int pageSize) {
        String responseStr;
        while (true) {
            HashMap params = new HashMap();
            params.put("userId", userId + "");
            params.put("page", page + "");
            params.put("pageSize", pageSize + "");
            params.put("sourceId", "01000001");
            // HttpClientUtil.post signals an unreachable server with the string connection_fail,
            // the only reply that is retried.
            responseStr = HttpClientUtil.post("http://sns.examplevendor.example/sns/action/queryAbm.do", params, context);
            if (!responseStr.equals("connection_fail")) {
                break;
            }
            try {
                Thread.sleep(15000L);
            } catch (InterruptedException e) {
                // Thread.sleep has cleared the interrupt flag by now; the InterruptedException
                // leaves unchecked, since SnsService declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }
        String content = responseStr;
        if (responseStr == null) {
            content = "{}";
        }
        List abmList = FeedParser.parseNoticeList(content, page);
        // A null or empty parse result is returned as it is, without a placeholder.
        if (abmList != null && abmList.size() > 0) {
            // The first item's getPage value is compared with the entries delivered through this
            // page and with pageSize. Example: page 2, pageSize 10, 10 items and a value of 25
            // gives 25 > 20 and 25 > 10, so a placeholder is added; a value of 20 fails the first
            // test.
            if (((ItemInfo)abmList.get(0)).getPage() > abmList.size() + (page - 1) * pageSize && ((ItemInfo)abmList.get(0)).getPage() > pageSize) {
                ItemInfo item = new ItemInfo();
                item.setChecked(true);
                // The placeholder carries only checked set to true and the current page as its
                // mode.
                item.setMode(page);
                abmList.add(item);
            }
        }
        return abmList;
    }

    /**
     * Same retry and placeholder handling as getAppBookmarks, sent to queryLbm.do.
     */
    @Override
    public final List getPlaceBookmarks(int userId, int page, int pageSize) {
        String responseStr;
        while (true) {
            HashMap params = new HashMap();
            params.put("userId", userId + "");
            params.put("page", page + "");
            params.put("pageSize", pageSize + "");
            params.put("sourceId", "01000001");
            responseStr = HttpClientUtil.post("http://sns.examplevendor.example/sns/action/queryLbm.do", params, context);
            if (!responseStr.equals("connection_fail")) {
                break;
            }
            try {
                Thread.sleep(15000L);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
        String content = responseStr;
        if (responseStr == null) {
            content = "{}";
        }
        List lbmList = FeedParser.parseNoticeList(content, page);
        if (lbmList != null && lbmList.size() > 0) {
            if (((ItemInfo)lbmList.get(0)).getPage() > lbmList.size() + (page - 1) * pageSize && ((ItemInfo)lbmList.get(0)).getPage() > pageSize) {
                ItemInfo item = new ItemInfo();
                item.setChecked(true);
                item.setMode(page);
                lbmList.add(item);
            }
        }
        return lbmList;
    }

    @Override
    public final List getTalkBookmarks(int userId, int page, int pageSize) {
        String responseStr;
        while (true) {
            HashMap params = new HashMap();
            params.put("userId", userId + "");
            params.put("page", page + "");
            params.put("pageSize", pageSize + "");
            params.put("sourceId", "01000001");
            responseStr = HttpClientUtil.post("http://sns.examplevendor.example/sns/action/queryMarkTalk.do", params, context);
            if (!responseStr.equals("connection_fail")) {
                break;
            }
            try {
                Thread.sleep(15000L);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
        String content = responseStr;
        if (responseStr == null) {
            content = "{}";
        }
        // Parsed with parseCommentList, so the items and the placeholder are ExtendedProfile
        // rather than ItemInfo.
        List markTalkList = FeedParser.parseCommentList(content, page);
        if (markTalkList != null && markTalkList.size() > 0) {
            // Same load-more rule as getAppBookmarks, with the total read from the first
            // ExtendedProfile.
            if (((ExtendedProfile)markTalkList.get(0)).getPage() > markTalkList.size() + (page - 1) * pageSize && ((ExtendedProfile)markTalkList.get(0)).getPage() > pageSize) {
                ExtendedProfile item = new ExtendedProfile();
                item.setChecked(true);
                item.setMode(page);
                markTalkList.add(item);
            }
        }
        return markTalkList;
    }

    @Override
    public final String deleteBookmark(int userId, int bookmarkId, int bookmarkType) {
        String responseStr;
        while (true) {
            HashMap params = new HashMap();
            params.put("userId", userId + "");
            // The bookmark id travels as targetId, and bookmarkType as type.
            params.put("targetId", bookmarkId + "");
            params.put("type", bookmarkType + "");
            params.put("sourceId", "01000001");
            responseStr = HttpClientUtil.post("http://sns.examplevendor.example/sns/action/delbm.do", params, context);
            if (!responseStr.equals("connection_fail")) {
                break;
            }
            try {
                Thread.sleep(15000L);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
        String content = responseStr;
        if (responseStr == null) {
            content = "{}";
        }
        // Returns the result message ActivityMessageParser reads from the reply; this call has no
        // paging or placeholder.
        return ActivityMessageParser.getResultMessage(content);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
