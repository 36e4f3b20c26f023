/*
 * Plays one vibration pattern once: wait 800 ms, buzz 50 ms, pause 400 ms, buzz 30 ms; repeat
 * index -1 means no loop.
 */
package com.brasanix.android.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibrateUtil {

    public static void vibrate2(Context context) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService("vibrator");
        long[] pattern = { 800L, 50L, 400L, 30L };
        vibrator.vibrate(pattern, -1);
    }

}
