/*
 * Builds the AppPreferences instance over a private preferences file named from appName, first
 * migrating older keys into that file. Each call repeats the migration and replaces the stored
 * instance under a class-level lock.
 */
package com.valnotix.wiw.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferencesFactory {

    companion object {
        private lateinit var singleton: AppPreferences
        private const val CURRENT_USER_LEGACY_KEY = "currentUser"

        fun getInstance(context: Context, appName: String): AppPreferences {
            synchronized(AppPreferencesFactory::class.java) {
                val appPrefs =
                    context.getSharedPreferences("com-valnotix-$appName", Context.MODE_PRIVATE)
                val loginPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                updatePreferences(appPrefs, loginPrefs)
                singleton = AppPreferences(appPrefs)
            }
            return singleton
        }

        private fun updatePreferences(appPrefs: SharedPreferences, loginPrefs: SharedPreferences) {
            // Drops the legacy key; later calls find it gone and skip this.
            if (appPrefs.contains(CURRENT_USER_LEGACY_KEY)) {
                appPrefs.edit().remove(CURRENT_USER_LEGACY_KEY).apply()
            }

            // Moves the current login out of the default preferences: it is copied into the app
            // file before being deleted from the source, so it is not lost between the two writes.
            if (loginPrefs.contains(AppPreferences.PREF_CURRENT_LOGIN)) {
                val currentLogin = loginPrefs.getString(AppPreferences.PREF_CURRENT_LOGIN, "")

                appPrefs.edit().putString(AppPreferences.PREF_CURRENT_LOGIN, currentLogin).apply()
                loginPrefs.edit().remove(AppPreferences.PREF_CURRENT_LOGIN).apply()
            }
        }
    }
}
