// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, Fabric's own repository, not on Maven Central): keeps what is reported in memory and writes log lines to logcat; holds only the members this project calls.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the user's id, name and email, custom keys, log lines and logged exceptions (the newest {@link #KEPT} of each list). */
public class Crashlytics extends Kit {
    static final int KEPT = 1000;
    private static final String TAG = "Crashlytics";

    static String userIdentifier;
    static String userName;
    static String userEmail;
    static final Map<String, String> keys = new LinkedHashMap<>();
    static final List<String> logs = new ArrayList<>();
    static final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized void setUserIdentifier(String identifier) { userIdentifier = identifier; }

    public static synchronized void setUserName(String name) { userName = name; }

    public static synchronized void setUserEmail(String email) { userEmail = email; }

    public static synchronized void setLong(String key, long value) { keys.put(key, Long.toString(value)); }

    /** Writes the line to logcat and keeps it, as "priority/tag message". */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, msg == null ? "null" : msg);
        synchronized (Crashlytics.class) {
            keep(logs, priority + "/" + tag + " " + msg);
        }
    }

    /** Keeps the exception; a null one is ignored, as the real SDK does with a warning. */
    public static void logException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        synchronized (Crashlytics.class) {
            keep(exceptions, throwable);
        }
    }

    private static <T> void keep(List<T> list, T item) {
        if (list.size() == KEPT) list.remove(0);
        list.add(item);
    }
}
