/*
 * Writes a friend list to the user database off the calling thread: run saves the items under the
 * given type and, only if that returns normally, stamps the current time through saveUpdateTime
 * with the fixed argument 100.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.util.DateUtil;

import java.util.List;

final class CacheSaveRetryThread extends Thread {
    private final Context context;
    private final int type;
    private final List items;
    private ApiServiceImpl owner;

    CacheSaveRetryThread(ApiServiceImpl service, Context context, int type, List items) {
        owner = service;
        this.context = context;
        this.type = type;
        this.items = items;
    }

    @Override
    public final void run() {
        UserDbHelper.getInstance(context).saveFriends(type, items);
        UserDbHelper.getInstance(context).saveUpdateTime(100, DateUtil.currentTime());
    }
}
