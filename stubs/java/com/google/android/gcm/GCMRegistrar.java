// Stand-in for Google's GCM client library (gcm.jar, not served): only the members this app calls.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the registration state in private preferences. There is no GCM service behind it, so
 * register() asks nothing of a server and no registration id ever arrives.
 */
public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";

    private GCMRegistrar() {}

    /** Every device passes: the stand-in needs no Google services framework. */
    public static void checkDevice(Context context) {}

    public static String getRegistrationId(Context context) {
        return preferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static void register(Context context, String... senderIds) {}

    public static void unregister(Context context) {
        preferences(context).edit().remove(PROPERTY_REG_ID).remove(PROPERTY_ON_SERVER).apply();
    }

    public static boolean isRegisteredOnServer(Context context) {
        return preferences(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    /** Nothing to release: the stand-in registers no receiver. */
    public static void onDestroy(Context context) {}

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
