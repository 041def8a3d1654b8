// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): the served SDK sends sessions and events to Adjust, which must not happen here; this keeps them in memory and holds only the members this project calls.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** Keeps the configuration, whether the app is in the foreground, and the events tracked (the newest {@link #KEPT}). */
public class Adjust {
    static final int KEPT = 1000;
    static AdjustConfig config;
    static boolean resumed;
    static final List<AdjustEvent> events = new ArrayList<>();

    private Adjust() {}

    public static synchronized void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static synchronized void onResume() { resumed = true; }

    public static synchronized void onPause() { resumed = false; }

    /** Events are kept only once the SDK was started, as the real one drops them before. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) return;
        if (events.size() == KEPT) events.remove(0);
        events.add(event);
    }
}
