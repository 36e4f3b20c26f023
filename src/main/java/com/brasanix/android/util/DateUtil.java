/*
 * Formats the current time, or a given time, as yyyy/MM/dd HH:mm in the default time zone, and
 * picks a greeting string by hour of day.
 */
package com.brasanix.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateUtil {

    /**
     * Hours 20-23, 14-19, 11-13 and 6-10 each get their own string, and hours 0-5 get the last
     * one; for example, hour 13 returns the third.
     */
    public static String greeting() {
        int i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (i >= 20)
            return "晚上好";
        if (i >= 14)
            return "下午好";
        if (i >= 11)
            return "中午好";
        return i < 6 ? ("你好") : ("早上好");
    }

    public static String currentTime() {
        return (new SimpleDateFormat("yyyy/MM/dd HH:mm"))
                .format(Calendar.getInstance().getTime());
    }
    
    public static String formatTime(long time) {
        // Takes epoch milliseconds; because a new formatter is made on each call, no
        // SimpleDateFormat is shared between threads.
        return (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(time);
    }
}
