package com.brasanix.android.ui.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so the spark animation is started by the handler instead.
 */
final class WelcomeCountdownTask extends TimerTask {

    private WelcomeActivity welcome;

    WelcomeCountdownTask(WelcomeActivity welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void run() {

        Message message = new Message();


        // stateOne makes WelcomeHandler start the spark animation.
        message.what = welcome.stateOne;
        welcome.handler.sendMessage(message);
    }
}
