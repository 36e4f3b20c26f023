/*
 * Timer task that sends a stateThree message to the welcome handler, so each tick is handled on
 * the handler's thread rather than the timer thread.
 */
package com.brasanix.android.ui.activity;

import android.os.Message;

import java.util.TimerTask;

final class WelcomeStartTask extends TimerTask {

    private WelcomeActivity welcome;

    WelcomeStartTask(WelcomeActivity welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void run() {

        Message message = new Message();

        // stateThree makes WelcomeHandler count a tick.
        message.what = welcome.stateThree;
        welcome.handler.sendMessage(message);
    }
}
