/*
 * Background loader for the first page of the friends screen, chosen by the screen's listType.
 * Lists 100, 101 and 103 come from FriendListCache when the matching cached list is non-empty and
 * from loadFriends otherwise. Every other type calls loadFriends with page size 10. Progress and
 * search-bar state are driven by posting codes to the screen's handler. The result goes into
 * userList before onListLoaded is called, or an empty-list hint is scheduled instead.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.state.FriendListCache;

import java.util.ArrayList;
import java.util.List;

final class FriendListLoadThread extends Thread {
    private FirstPageLoadCallback parent;
    private final int page;

    FriendListLoadThread(FirstPageLoadCallback callback, int page) {
        parent = callback;
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            List<TopicDetail> list = null;
            // Types other than 102 and 103 only get message 4, which MyFriendsHandler maps to
            // showProgress. The two search-related types first hide progress with message 3.
            if (parent.activity.listType != 102 && parent.activity.listType != 103)
                parent.activity.handler.sendEmptyMessage(4);
            else {
                parent.activity.handler.sendEmptyMessage(3);
                // Search button hidden: show the hint and load nothing.
                if (parent.activity.searchFriendsBtn.getVisibility() == View.INVISIBLE) {
                    // Messages 8 and 11 map to hideSearchBar and showNavButtons. Returning here
                    // leaves userList as the caller cleared it.
                    parent.activity.handler.sendEmptyMessage(8);
                    parent.activity.handler.sendEmptyMessage(11);
                    return;
                } else {
                    // With the button visible, the nav buttons are hidden (12) and progress is
                    // shown (4) before the load goes on.
                    parent.activity.handler.sendEmptyMessage(12);
                    parent.activity.handler.sendEmptyMessage(4);
                }
            }
            // Cached lists are framed by paging items; otherwise load from the service.
            if (parent.activity.listType == 100) {
                list = new ArrayList();
                if (FriendListCache.tertiaryList == null
                        || FriendListCache.tertiaryList.isEmpty())
                    list = parent.activity.loadFriends(parent.activity.listType, page, 10);
                else {
                    list.addAll(FriendListCache.tertiaryList);
                    // The first cached item's page value seeds both framing items. The cache was
                    // checked non-empty, so index 0 exists.
                    int fid = ((TopicDetail) list.get(0)).getPage();
                    // The tail item is added only past 10 entries: a cache of 12 becomes 14 items,
                    // while a cache of 5 becomes 6 with only the head item.
                    if (list.size() > 10)
                        list.add(MyFriendsActivity.buildUser(
                                fid, page, FriendListCache.secondKey));
                    // The head item goes in after the size test, so that test counts cached
                    // entries only. Inserting it first would make a cache of exactly 10 get a tail
                    // item too.
                    list.add(0, MyFriendsActivity.buildUser(
                            fid, page, FriendListCache.secondKey));
                }
            } else if (parent.activity.listType == 101) {
                list = new ArrayList();
                // List 101 uses the same framing with the primary cache and firstKey.
                if (FriendListCache.primaryList == null
                        || FriendListCache.primaryList.isEmpty())
                    list = parent.activity.loadFriends(parent.activity.listType, page, 10);
                else {
                    list.addAll(FriendListCache.primaryList);
                    int fid = ((TopicDetail) list.get(0)).getPage();
                    if (list.size() > 10)
                        list.add(MyFriendsActivity.buildUser(
                                fid, page, FriendListCache.firstKey));
                    list.add(0, MyFriendsActivity.buildUser(
                            fid, page, FriendListCache.firstKey));
                }
            } else if (parent.activity.listType == 103) {
                list = new ArrayList();
                // List 103 uses the same framing with the secondary cache and thirdKey.
                if (FriendListCache.secondaryList == null
                        || FriendListCache.secondaryList.isEmpty())
                    list = parent.activity.loadFriends(parent.activity.listType, page, 10);
                else {
                    list.addAll(FriendListCache.secondaryList);
                    int fid = ((TopicDetail) list.get(0)).getPage();
                    if (list.size() > 10)
                        list.add(MyFriendsActivity.buildUser(fid,page,FriendListCache.thirdKey));
                    list.add(0, MyFriendsActivity.buildUser(
                            fid, page, FriendListCache.thirdKey));
                }
            } else
                list = parent.activity.loadFriends(parent.activity.listType, page, 10);
            // Progress is hidden before the result is examined, so it goes away for both a full
            // and an empty result.
            parent.activity.handler.sendEmptyMessage(3);
            // A null or empty result falls to the empty branch. A non-empty one replaces userList
            // wholesale rather than adding to it.
            if (list != null && list.size() > 0) {
                parent.activity.userList = list;
                MyFriendsActivity.onListLoaded(parent.activity, true);
            } else {
                // Non-search types hide the search bar (8). Types 102 and 103 show it (7) and
                // slide it in (6).
                if (parent.activity.listType != 102 && parent.activity.listType != 103)
                    parent.activity.handler.sendEmptyMessage(8);
                else {
                    parent.activity.handler.sendEmptyMessage(7);
                    parent.activity.handler.sendEmptyMessage(6);
                }
                // Each known type gets its own empty-list text; any other listType gets no hint.
                if (parent.activity.listType == 101) {
                    parent.activity.showEmptyHintDelayed(R.string.no_fans);
                } else if (parent.activity.listType == 100) {
                    parent.activity.showEmptyHintDelayed(R.string.no_friends);
                } else if (parent.activity.listType == 103) {
                    parent.activity.showEmptyHintDelayed(R.string.no_such_data);
                } else if (parent.activity.listType == 102) {
                    parent.activity.showEmptyHintDelayed(R.string.no_search_user);
                }
            }
        } catch (Exception exception) {
            // Failures are only logged, so no progress or hint message is sent after an exception.
            exception.printStackTrace();
        }
    }
}
