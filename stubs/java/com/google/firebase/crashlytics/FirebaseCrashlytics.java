// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the served SDK sends reports to Firebase, which must not happen here; this keeps what is reported in memory and holds only the members this project calls.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the user id, custom keys, log lines and recorded exceptions (the newest {@link #KEPT} of each list). */
public class FirebaseCrashlytics {
    static final int KEPT = 1000;
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    String userId = "";
    final Map<String, String> customKeys = new LinkedHashMap<>();
    final List<String> logs = new ArrayList<>();
    final List<Throwable> exceptions = new ArrayList<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return instance; }

    public synchronized void setUserId(String identifier) { userId = identifier; }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public void setCustomKey(String key, long value) { setCustomKey(key, Long.toString(value)); }

    public synchronized void log(String message) { keep(logs, message); }

    public synchronized void recordException(Throwable throwable) { keep(exceptions, throwable); }

    private static <T> void keep(List<T> list, T item) {
        if (list.size() == KEPT) list.remove(0);
        list.add(item);
    }
}
