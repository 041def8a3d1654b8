package com.valnotix.wiw.util;

import android.util.Log;

/**
 * Log calls of the older screens, written to logcat.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void LOGI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void LOGW(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
