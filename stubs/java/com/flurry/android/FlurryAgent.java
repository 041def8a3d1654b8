// Stand-in for Flurry Analytics' FlurryAgent (com.flurry.android:analytics is not served in the versions the old
// screens were written for). Only the members the old code calls: it keeps the session state and logs events to Logcat.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static int sSessions;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        sSessions++;
        Log.d(TAG, "session start (" + sSessions + " open)");
    }

    public static synchronized void onEndSession(Context context) {
        if (sSessions > 0) sSessions--;
        Log.d(TAG, "session end (" + sSessions + " open)");
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, eventId + " " + parameters);
    }
}
