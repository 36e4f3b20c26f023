/*
 * Timer task that sends a stateTwo message so the handler moves on to the next screen.
 */
package com.brasanix.android.ui.activity;

import android.os.Message;

import java.util.TimerTask;

final class WelcomeSkipTask extends TimerTask {

    private WelcomeActivity welcome;

    WelcomeSkipTask(WelcomeActivity welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void run() {

        Message message = new Message();

        // Sending through the handler runs navigation on the handler's thread, not the timer
        // thread.
        message.what = welcome.stateTwo;
        welcome.handler.sendMessage(message);
    }
}
