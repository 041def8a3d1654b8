/*
 * Builds one shared AppPreferences on first use, backed by a private store named from the app
 * name, after migrating legacy entries. Later calls return that same instance and ignore their
 * arguments.
 */
package com.valnotix.core.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferencesFactory {

    private static AppPreferences singleton = null;

    static final String CURRENT_USER_LEGACY_KEY = "currentUser";

    public static AppPreferences getInstance(Context context, String appName) {
        if (singleton == null) {
            synchronized (AppPreferencesFactory.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (singleton == null) {
                    SharedPreferences appPrefs = context.getSharedPreferences("com-valnotix-" + appName, Context.MODE_PRIVATE);
                    SharedPreferences loginPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    // Migration finishes before the AppPreferences exists, so it never sees legacy
                    // keys.
                    updatePreferences(appPrefs, loginPrefs);
                    singleton= new AppPreferences(appPrefs);
                }
            }
        }
        return singleton;
    }

    static void updatePreferences(SharedPreferences appPrefs, SharedPreferences loginPrefs) {
        // clear legacy key that should never be used again
        if(appPrefs.contains(CURRENT_USER_LEGACY_KEY)) {
            appPrefs.edit().remove(CURRENT_USER_LEGACY_KEY).apply();
        }

        // move login from default -> app
        if (loginPrefs.contains(AppPreferences.PREF_CURRENT_LOGIN)) {
            String currentLogin = loginPrefs.getString(AppPreferences.PREF_CURRENT_LOGIN, "");
            // The app store is written before the default store is cleared. A login already in the
            // app store is overwritten by the default store's value.
            appPrefs.edit().putString(AppPreferences.PREF_CURRENT_LOGIN, currentLogin).apply();
            loginPrefs.edit().remove(AppPreferences.PREF_CURRENT_LOGIN).apply();
        }
    }
}
