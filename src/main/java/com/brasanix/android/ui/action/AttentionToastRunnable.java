/*
 * Shows the short "sending follow request, please wait" toast on the callback's activity.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class AttentionToastRunnable implements Runnable {
    private DeleteActionThread request;

    AttentionToastRunnable(DeleteActionThread request) {
        this.request = request;
    }

    @Override
    public final void run() {
        Toast.makeText(this.request.callback.activity, "发送关注请求，请稍候……", Toast.LENGTH_SHORT).show();
    }
}
