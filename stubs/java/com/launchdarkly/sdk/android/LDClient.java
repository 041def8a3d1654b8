// Stand-in for LaunchDarkly Android SDK (com.launchdarkly:launchdarkly-android-client-sdk): not served by the registry; holds only the members this project calls.
package com.launchdarkly.sdk.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Evaluates flags from a local store instead of the LaunchDarkly service: the shared preferences
 * file {@link #FLAGS}, whose entries map a flag key to its value as JSON (a setting or a test fills
 * it). A flag that is not there, or holds a value of another type, answers the caller's default.
 */
public class LDClient {
    public static final String FLAGS = "LaunchDarkly-flags";

    private static LDClient instance;

    private final Application application;
    private final SharedPreferences store;
    private LDContext context;

    private LDClient(Application application, LDContext context) {
        this.application = application;
        this.store = application.getSharedPreferences(FLAGS, Context.MODE_PRIVATE);
        this.context = context;
    }

    /** Once per process (per Application: a test runner makes one per test): later calls answer the client made first. */
    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (instance == null || instance.application != application) instance = new LDClient(application, context);
        return instance;
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = allFlags().get(flagKey);
        return value != null && value.getType() == com.launchdarkly.sdk.LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public Map<String, LDValue> allFlags() {
        Map<String, LDValue> flags = new HashMap<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            try {
                flags.put(entry.getKey(), LDValue.parse(String.valueOf(entry.getValue())));
            } catch (RuntimeException e) {
                // not JSON: not a flag value
            }
        }
        return flags;
    }
}
