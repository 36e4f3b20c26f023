/*
 * Collects the parameters of an add-favorite action through setters and, on execute(), starts a
 * SendMagicActionThread that reads them. The fields are package-private for that thread.
 */
package com.brasanix.android.ui.action;

import android.app.Dialog;
import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.Startable;

public final class AddFavoriteTask implements Startable {

    int itemId;
    int type;
    
    TopicDetail favoriteItem;

    Dialog progressDialog;

    Handler handler;

    BaseActivity activity;

    /**
     * Each call starts a new thread that reads the fields, so every setter the thread needs must
     * be called first. Two calls send the action twice.
     */
    @Override
    public final void execute() {
        SendMagicActionThread t = new SendMagicActionThread(this);
        t.start();
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public final void setFavoriteItem(TopicDetail favoriteItem) {
        this.favoriteItem = favoriteItem;
    }
    
    public final void setType(int type) {
        this.type = type;
    }
}
