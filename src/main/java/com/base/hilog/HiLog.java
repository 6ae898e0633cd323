package com.base.hilog;

import android.util.Log;

/**
 * Static logging: the arguments are joined with spaces, written to logcat under tag "HiLog" and
 * handed to every printer registered with HiLogManager.
 */
public class HiLog {
    private static final String TAG = "HiLog";

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int level, Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        String msg = sb.toString();
        Log.println(level, TAG, msg);
        for (HiViewPrinter printer : HiLogManager.getInstance().getPrinters()) {
            printer.print(level, msg);
        }
    }
}
