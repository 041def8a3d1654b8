/*
 * Keeps per-user dashboard state in a SharedPreferences file named after the user's id. It stores
 * the date the dashboard was last marked shown, as a DateTime string, and whether the rating
 * dialog was completed. Private get/set operator overloads pick the DateTime or Boolean form by
 * the type of the default or value. The admin-card and rating checks only change after
 * setDashboardShown or setRatingDialogComplete writes these values.
 */
package com.valnotix.wiw.ui.dashboard

import android.content.Context
import android.content.SharedPreferences

import com.valnotix.wiw.prefs.AppPreferences
import com.cynovio.core.model.User
import com.cynovio.core.model.hasPermission

import org.joda.time.DateTime

class DashboardPreferences(private val context: Context) {
    /**
     * One file per user id, so users on the same device keep separate values.
     */
    private fun getDevicePreferences(user: User): SharedPreferences {
        return context.getSharedPreferences(
                String.format("dashboard_preferences_%s", user.id), Context.MODE_PRIVATE)
    }

    /**
     * With no stored date the null default makes get return the current time, so
     * shouldShowAdminOnboardingCard checks wasDashboardShown first.
     */
    fun getDashboardShownDate(user: User): DateTime {
        return get(getDevicePreferences(user), PREF_DASHBOARD_LAUNCH_DATE, null)
    }

    fun setDashboardShown(user: User) {
        set(getDevicePreferences(user), PREF_DASHBOARD_LAUNCH_DATE, DateTime.now())
    }

    /**
     * True only when a date string is stored; a string DateTime.parse rejects throws instead of
     * returning false.
     */
    fun wasDashboardShown(user: User): Boolean {
        return getDevicePreferences(user).getString(PREF_DASHBOARD_LAUNCH_DATE, null)
                ?.let { DateTime.parse(it) } != null
    }

    /**
     * Example: marked shown on day 0, plusDays(10) gives day 10, so the card shows until ten days
     * after the last setDashboardShown call.
     */
    fun shouldShowAdminOnboardingCard(user: User): Boolean {
        return user.role.hasPermission(User.Role.ADMIN) &&
                wasDashboardShown(user) &&
                getDashboardShownDate(user).plusDays(10).isAfterNow
    }

    fun shouldShowRatingDialog(user: User, preferences: AppPreferences) =
            preferences.shouldPromptForRating() && !completedRatingDialog(user)

    /**
     * False until setRatingDialogComplete stores true.
     */
    private fun completedRatingDialog(user: User) = get(getDevicePreferences(user), PREF_PROMPTED_TO_RATE, false)

    fun setRatingDialogComplete(user: User) = set(getDevicePreferences(user), PREF_PROMPTED_TO_RATE, true)

    /**
     * A missing key falls back to defaultValue, then to now.
     */
    private operator fun get(preferences: SharedPreferences, key: String, defaultValue: DateTime?): DateTime =
            preferences.getString(key, null)
                    ?.let { DateTime.parse(it) }
            ?: (defaultValue ?: DateTime.now())

    private operator fun set(preferences: SharedPreferences, key: String, value: DateTime) =
            preferences.edit().putString(key, value.toString()).apply()

    private operator fun get(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
            preferences.getBoolean(key, defaultValue)

    private operator fun set(preferences: SharedPreferences, key: String, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()

    companion object {
        private const val PREF_PROMPTED_TO_RATE = "prompted_to_rate"
        private const val PREF_GTK_SWAPS_DROPS_DISMISSED = "gtk.swapsDrops.dismissed"
        private const val PREF_DASHBOARD_LAUNCH_DATE = "dashboard_launch_date"
    }


}
