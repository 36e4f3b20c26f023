package com.brasanix.android.ui.activity.crash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * The process-wide handler for uncaught exceptions: it logs the crash with the device it happened
 * on and then hands it to the handler that was installed before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Every screen calls this; only a handler other than this one is kept as the previous handler.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in thread " + thread.getName() + " ("
                + (context != null ? context.getPackageName() : "") + ", " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + ")", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
