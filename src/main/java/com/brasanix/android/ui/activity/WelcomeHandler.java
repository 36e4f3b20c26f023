/*
 * Handler that routes each welcome timer message to the welcome activity's action for it.
 */
package com.brasanix.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {

    private WelcomeActivity welcome;

    WelcomeHandler(WelcomeActivity welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void handleMessage(Message paramMessage) {

        // Values are compared in order, so if two state fields held the same value, only the first
        // match would run.
        if (paramMessage.what == welcome.stateOne) {
            WelcomeActivity.startSparkAnimation(welcome);
        } else if (paramMessage.what == welcome.stateTwo) {
            welcome.navigateNext();
        } else if (paramMessage.what == welcome.stateThree) {
            WelcomeActivity.onTimerTick(welcome);
        }
    }
}
