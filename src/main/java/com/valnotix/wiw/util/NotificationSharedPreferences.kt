package com.valnotix.wiw.util

import android.content.SharedPreferences

@OpenForTesting
open class NotificationSharedPreferences(private val sharedPrefs: SharedPreferences) {

    companion object {
        const val NOTIFICATION_ID_KEY = "com.valnotix.wiw.notificationIdSharedPrefsKey"
    }

    /**
     * When displaying notifications on the Android system, they are paired with an ID. To enable
     * updating notifications the ID should increment for each notification and be unique to the
     * application. To ensure that the IDs never overlap, the application will track the most
     * recent ID that a notification was pushed with inside of the shared preferences.

     * This method is intended to be called each time a notification is displayed. The notification
     * ID must be generated inside of this method in order to prevent two separate code paths
     * from attempting to reind the same ID. Additionally, prompting the generator without using
     * the ID as is will prevent incrementing the value prematurely.

     * @return The notification id that can be used when displaying a notification.
     */
    fun id(): Int {
        // A stored value of another type falls back to 0, restarting the sequence at 1.
        val id = try {
            this.sharedPrefs.getInt(NOTIFICATION_ID_KEY, 0)
        } catch (e: ClassCastException) {
            //do nothing
            0
        } catch (e: NumberFormatException) {
            //do nothing
            0
        }

        //NEVER start with a zero id, that is a bad idea. Start with 1.
        val incremented = id + 1
        // apply() writes to disk later, but the in-memory value updates at once, so the next call
        // sees it.
        this.sharedPrefs.edit().putInt(NOTIFICATION_ID_KEY, incremented).apply()

        // From an empty store ids run 1, 2, 3…; past Int.MAX_VALUE the increment wraps to
        // Int.MIN_VALUE.
        return incremented
    }

}
