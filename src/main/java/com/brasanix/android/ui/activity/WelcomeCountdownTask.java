package com.brasanix.android.ui.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so the count update is done by the handler instead.
 */
final class WelcomeCountdownTask extends TimerTask {

    private WelcomeActivity welcome;

    WelcomeCountdownTask(WelcomeActivity welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void run() {

        Message message = new Message();


        // stateOne makes WelcomeHandler call updateCount.
        message.what = welcome.stateOne;
        welcome.handler.sendMessage(message);
    }
}
