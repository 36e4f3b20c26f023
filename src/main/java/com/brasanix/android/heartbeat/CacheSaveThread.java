/*
 * Keeps database work off the caller's thread: run stores the given items with
 * UserDbHelper.saveFriends under the type and, once that returns, records the current time via
 * saveUpdateTime with the constant 100.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;

import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.util.DateUtil;

import java.util.List;

final class CacheSaveThread extends Thread {
    private final Context context;
    private final int type;
    private final List items;
    private ApiServiceImpl owner;

    CacheSaveThread(ApiServiceImpl service, Context context, int type, List items) {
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
