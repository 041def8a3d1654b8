/*
 * Stores and reads the app's per-install settings, session identity and one-time flags through a
 * single SharedPreferences instance supplied by the caller. Every getter passes a default, so an
 * absent key yields that default rather than failing. Setters write either with apply, which
 * updates memory at once and disk in the background, or with commit, which writes to disk before
 * returning. The rating prompt combines the launch counter with a stored last-prompt timestamp.
 * Sign-out goes through removeUserInformation, which clears the session and onboarding keys but
 * keeps install-level ones such as the device UUID, launch count and previous logins.
 */
package com.valnotix.wiw.prefs

import android.content.SharedPreferences
import com.valnotix.wiw.guidedsetup.EmployeeOnboardingPreferences
import com.valnotix.wiw.guidedsetup.GuidedSchedulePreferences
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Device
import org.joda.time.Days
import org.joda.time.LocalDateTime
import java.util.UUID

@OpenForTesting
class AppPreferences constructor(private val preferences: SharedPreferences) {

    /**
     * Pair returned by hasBeenPromptedForPushNotifificationsPermission, built from two separately
     * stored booleans.
     */
    data class PushNotificationPreferences(val shown: Boolean, val showAgain: Boolean)

    /**
     * The constant values are the literal keys in the stored file, so changing one leaves values
     * saved under the old key unreadable; the sentence-like values are only key strings.
     */
    companion object {
        const val PREF_CURRENT_USER_ID = "currentUserId"
        const val PREF_CURRENT_ACCOUNT_ID = "currentAccountId"
        const val PREF_CURRENT_LOGIN = "currentLogin"
        const val PREF_USER_TOKEN = "user.token"
        const val PREF_DEVICE_ID = "device_id"
        const val PREF_DEVICE_TOKEN = "device_token"
        const val PREF_DEVICE_UUID = "deviceUuid"
        const val PREF_SKIP_SHIFT_ACKNOWLEDMENT = "The user has special privilege"
        const val PREF_PREVIOUS_LOGINS = "previousLogins"
        const val PREF_SINGLE_SCHEDULE_SELECTION = "the user has had a single schedule filter set"
        const val PREF_IS_24_HOUR_TIME = "account.settings.schedule.24hour"
        const val PREF_LAST_PROMPTED = "last date the user was prompted to rate the app"
        const val PREF_LAUNCH_COUNT = "how many times has the app been opened"
        const val PREF_IS_FIRST_RUN = "the user has just logged in"
        const val PREF_PAY_PERIOD_START_DAY_COUNT = "the user has "
        const val PREF_DO_NOT_SHOW_ON_DEMAND_PAY_PROMOTION = "the user would not like to see this ad anymore"
        const val PREF_WAIT_UNTIL_NEXT_PROMO_PERIOD = "the user has said no thanks during this promo period"
        const val PREF_AVAILABILITY_CALENDAR_ALERT = "user has seen availability calendar notice"
        const val PREF_NEW_NAVIGATION_ALERT = "user has seen new navigation alert"
        const val PREF_CLOCKOUT_LOCATION_PERMISSION_SEEN = "user has been prompted to grant location permission on clockout"
        const val PREF_EMPLOYEE_ONBOARD_AVAILABILITY = "employee has set availability"
        const val PREF_EMPLOYEE_ONBOARD_NOTIFICATIONS = "employee has configured notifications"
        const val PREF_EMPLOYEE_ONBOARD_TOR = "employee has learned about time off requests"
        const val PREF_EEOB_DISMISS = "employee has dismissed the EEOB"
        const val PREF_GSS_SETUP_SCHEDULE = "manager has set up the schedule in guided setup"
        const val PREF_GSS_MANAGE_TEAM = "manager has added the team in guided setup"
        const val PREF_GSS_SCHEDULE_SHIFT = "manager has scheduled a shift in guided setup"
        const val PREF_GSS_PUBLISH_SHIFT = "manager has published a shift in guided setup"
        const val PREF_GSS_COMPLETED = "manager has completed guided setup"
        const val PREF_GSS_FINISHED = "manager has finished the guided setup auto import"
        const val PREF_GSS_SEEN_SCHEDULE_DIALOG = "manager has seen the guided setup welcome to scheduler dialog"
        const val PREF_USER_PROMPTED_FOR_CAMERA_PERMISSION = "user has been prompted for Camera permission"
        const val PREF_USER_PROMPTED_FOR_CONTACT_PERMISSION = "user has been prompted for Contacts permission"
        const val PREF_USER_PROMPTED_FOR_PUSH_NOTIFICATION_PERMISSION = "user has been prompted for Push Notification permission"
        const val PREF_USER_DOES_NOT_WANT_TO_BE_PROMPTED_FOR_PUSH_NOTIFICATIONS =
            "user has been prompted for Push Notification permission and does not want to be asked again"
        const val PREF_USER_PROMPTED_FOR_LOCATION_PERMISSION = "user has been prompted for Location permission"
        const val PREF_SHOULD_SHOW_WORKCHAT_WELCOME_DIALOG = "shouldShowWorkChatWelcomeDialog"
        const val PREF_SHOULD_RESTART_HOME_ACTIVITY = "shouldRestartHomeActivity"
        const val PREF_SEEN_ANNOUNCEMENTS = "these are the announcement IDs the user has seen"
        const val PREF_SHOULD_REFRESH_ANNOUNCEMENTS = "we should grab the announcements from the backend"
        const val PREF_LD_ATTRIBUTES = "what are the user's LD attributes"
        const val PREF_DEFERRED_DEEPLINK = "the user clicked a deep link that was deferred"
        const val PREF_HAS_RETRIEVED_DEFERRED_DEEPLINK =
            "the user has retrieved a deferred deep link from the install referrer following first run."

        const val PREF_LAST_USERNAME = "auth.lastUsername" // do not change this value
        const val PREF_ENVIRONMENT = "network.lastEnvironmentName"
        const val PREF_IS_RIPPLING_INTEGRATION_ENABLED = "is rippling integration enabled"
        const val PREF_IS_RIPPLING_MIGRATION_CUTOVER = "is rippling migration cutover"

        /**
         * -1 is the default that currentUserId and getCurrentAccountId return when nothing is
         * stored, so this reports whether a user id has been saved.
         */
        fun isUserIdInvalid(userId: Long): Boolean {
            return userId == -1L
        }
    }

    /**
     * Only read in this class; it is never null because a missing or null entry falls back to an
     * empty string.
     */
    val lastUserName: String
        get() = preferences.getString(PREF_LAST_USERNAME, "") ?: ""

    /**
     * Synchronized on this instance, so it cannot interleave with saveAccountTimeFormat, the other
     * synchronized writer; passing null removes the key, after which getLastEnvironment returns
     * its default.
     */
    @Synchronized
    fun saveLastEnvironment(environment: String?) =
        preferences.edit().putString(PREF_ENVIRONMENT, environment).apply()

    /**
     * Returns the caller's default both when the key is absent and when the stored value is null.
     */
    fun getLastEnvironment(defaultEnvironment: String): String =
        preferences.getString(PREF_ENVIRONMENT, defaultEnvironment) ?: defaultEnvironment

    /******** Deferred Deep Links */
    fun setHasRetrievedDeferredDeeplink(didRetrieve: Boolean) {
        // With commit the flag is on disk before this returns, unlike the apply used by
        // saveDeferredDeepLink and clearDeferredDeepLink.
        with(preferences.edit()) {
            putBoolean(PREF_HAS_RETRIEVED_DEFERRED_DEEPLINK, didRetrieve)
            commit()
        }
    }

    /**
     * Removes only the link; the has-retrieved flag is kept, so getDeferredDeepLink returns null
     * afterward while hasRetrievedDeferredDeeplink stays as it was.
     */
    fun clearDeferredDeepLink() {
        with(preferences.edit()) {
            remove(PREF_DEFERRED_DEEPLINK)
            apply()
        }
    }

    fun saveDeferredDeepLink(deepLink: String) {
        with(preferences.edit()) {
            putString(PREF_DEFERRED_DEEPLINK, deepLink)
            apply()
        }
    }

    /**
     * Written with commit, so the value is on disk before this returns.
     */
    fun setFirstRun(isFirstRun: Boolean) {
        with(preferences.edit()) {
            putBoolean(PREF_IS_FIRST_RUN, isFirstRun)
            commit()
        }
    }

    fun setRipplingIntegrationEnabled(isEnabled: Boolean) {
        with(preferences.edit()) {
            putBoolean(PREF_IS_RIPPLING_INTEGRATION_ENABLED, isEnabled)
            commit()
        }
    }

    fun setRipplingMigrationCutover(isCutover: Boolean) {
        with(preferences.edit()) {
            putBoolean(PREF_IS_RIPPLING_MIGRATION_CUTOVER, isCutover)
            commit()
        }
    }

    /**
     * Uses apply: a read right after sees the new value, though the disk write finishes later.
     */
    fun setShouldRefreshAnnouncements(shouldRefresh: Boolean) {
        with(preferences.edit()) {
            putBoolean(PREF_SHOULD_REFRESH_ANNOUNCEMENTS, shouldRefresh)
            apply()
        }
    }

    /**
     * Returns -1 when no account has been saved, the same sentinel used for the user id;
     * removeUserInformation deletes this key.
     */
    fun getCurrentAccountId(): Long {
        val currentAccountId = preferences.getLong(PREF_CURRENT_ACCOUNT_ID, -1L)
        return currentAccountId
    }

    fun saveCurrentAccountId(currentAccountId: Long) =
        preferences.edit().putLong(PREF_CURRENT_ACCOUNT_ID, currentAccountId).apply()

    fun hasDoneSingleScheduleSelection(): Boolean {
        return preferences.getBoolean(PREF_SINGLE_SCHEDULE_SELECTION, false)
    }

    /**
     * One-way flag: nothing here sets it back to false, and only removeUserInformation deletes it.
     */
    fun setSingleScheduleSelection() {
        preferences.edit().putBoolean(PREF_SINGLE_SCHEDULE_SELECTION, true).apply()
    }

    /**
     * Lazily creates the id: the first call with nothing stored generates a random UUID and saves
     * it, and later calls return that same string unless setDeviceUUID overwrites it.
     * removeUserInformation leaves this key, so the id outlives sign-out.
     */
    fun getDeviceUUID(): String? {
        var uuid: String? = preferences.getString(PREF_DEVICE_UUID, null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            setDeviceUUID(uuid)
        }
        return uuid
    }

    fun setDeviceUUID(uuid: String) {
        preferences.edit().putString(PREF_DEVICE_UUID, uuid).apply()
    }

    /**
     * Stores the caller's JSON text as is, with no parsing or validation; getLDAttributes returns
     * it unchanged.
     */
    fun setLDAttributes(attributesJson: String) {
        preferences.edit().putString(PREF_LD_ATTRIBUTES, attributesJson).apply()
    }

    fun getLDAttributes(): String {
        return preferences.getString(PREF_LD_ATTRIBUTES, "") ?: ""
    }

    fun hasSeenAvailabilityCalendarAlert(): Boolean {
        return preferences.getBoolean(PREF_AVAILABILITY_CALENDAR_ALERT, false)
    }

    fun setHasSeenAvailabilityCalendarAlert() {
        preferences.edit().putBoolean(PREF_AVAILABILITY_CALENDAR_ALERT, true).apply()
    }

    fun setHasSeenNewNavigationAlert() {
        preferences.edit().putBoolean(PREF_NEW_NAVIGATION_ALERT, true).apply()
    }

    fun hasSeenNewNavigationAlert(): Boolean {
        return preferences.getBoolean(PREF_NEW_NAVIGATION_ALERT, false)
    }

    fun hasBeenPromptedForClockoutLocationPermission(): Boolean {
        return preferences.getBoolean(PREF_CLOCKOUT_LOCATION_PERMISSION_SEEN, false)
    }

    fun setHasBeenPromptedForClockoutLocationPermission() {
        preferences.edit().putBoolean(PREF_CLOCKOUT_LOCATION_PERMISSION_SEEN, true).apply()
    }

    /**
     * Until this is called, currentUserId returns -1.
     */
    fun saveCurrentUserId(currentUserId: Long) {
        preferences.edit().putLong(PREF_CURRENT_USER_ID, currentUserId).apply()
    }

    val currentUserId: Long
        get() = preferences.getLong(PREF_CURRENT_USER_ID, -1L)

    /**
     * Id and token are written through one editor, so both land in the same apply.
     */
    fun saveDevice(device: Device) {
        preferences
            .edit()
            .putLong(PREF_DEVICE_ID, device.id)
            .putString(PREF_DEVICE_TOKEN, device.token)
            .apply()
    }

    // removes the stored user, device and onboarding information
    fun removeUserInformation() {
        // Keys not listed here survive, including the device UUID, environment, last username,
        // previous logins, launch count, last-prompt time, guided setup flags, announcements and
        // the other permission-prompt flags; all removals go through one editor and one apply.
        preferences
            .edit()
            .remove(PREF_USER_TOKEN)
            .remove(PREF_CURRENT_USER_ID)
            .remove(PREF_DEVICE_TOKEN)
            .remove(PREF_DEVICE_ID)
            .remove(PREF_CURRENT_ACCOUNT_ID)
            .remove(PREF_CURRENT_LOGIN)
            .remove(PREF_SKIP_SHIFT_ACKNOWLEDMENT)
            .remove(PREF_SINGLE_SCHEDULE_SELECTION)
            .remove(PREF_CLOCKOUT_LOCATION_PERMISSION_SEEN)
            .remove(PREF_EMPLOYEE_ONBOARD_AVAILABILITY)
            .remove(PREF_EMPLOYEE_ONBOARD_NOTIFICATIONS)
            .remove(PREF_EMPLOYEE_ONBOARD_TOR)
            .remove(PREF_EEOB_DISMISS)
            .remove(PREF_IS_FIRST_RUN)
            .remove(PREF_IS_RIPPLING_INTEGRATION_ENABLED)
            .apply()
    }

    // the emails the user has previously logged in with
    fun getPreviousEmails(): Set<String> {
        // Returned as a read-only Set; Android requires that the instance from getStringSet not be
        // modified.
        return preferences.getStringSet(PREF_PREVIOUS_LOGINS, HashSet<String>()) ?: HashSet<String>()
    }

    fun addPreviousEmail(email: String) {
        val previousLogins = preferences.getStringSet(PREF_PREVIOUS_LOGINS, HashSet<String>()) as Set<String>
        // Copies into a fresh HashSet before adding, because Android forbids modifying the set
        // returned by getStringSet; an email already present leaves the set unchanged, e.g. {a, b}
        // plus b stays {a, b}.
        val newLogins = HashSet<String>()
        newLogins.addAll(previousLogins)
        newLogins.add(email)
        preferences.edit().putStringSet(PREF_PREVIOUS_LOGINS, newLogins).apply()
    }

    /**
     * is24HourTime reads the same key and returns false until this is called.
     */
    @Synchronized
    fun saveAccountTimeFormat(is24HourTime: Boolean) {
        with(preferences.edit()) {
            putBoolean(PREF_IS_24_HOUR_TIME, is24HourTime)
            apply()
        }
    }

    /*
    * Should we prompt the user to rate us?
    * We use waitedLongEnough and hasLaunchedEnough to ensure that we
    * don't bother the user too much, or annoy them.
     */
    fun shouldPromptForRating(): Boolean {
        // Both checks must pass; e.g. a last prompt 5 days ago with 10 launches returns false
        // until the launch count reaches 14.
        return waitedLongEnough() && hasLaunchedEnough()
    }

    private fun waitedLongEnough(): Boolean {
        // Days.daysBetween counts whole days, and the absolute value makes a stored timestamp in
        // the future count the same as one in the past. With no prompt saved, daysSinceLastPrompt
        // returns now minus 3 days, so days is 3 and this passes at once, leaving launches as the
        // only gate.
        val days = Math.abs(Days.daysBetween(daysSinceLastPrompt(), LocalDateTime.now()).days)
        return days >= 3
    }

    private fun hasLaunchedEnough(): Boolean {
        // Reads the counter that incrementLaunchCount raises and saveCrashHistory resets; e.g. 13
        // launches fails, 14 passes.
        return getLaunchCount() >= 14
    }

    fun isShiftAcknowledgementDisabled(): Boolean {
        // Defaults to false; nothing in this class writes the key, and removeUserInformation
        // deletes it.
        val preference = preferences.getBoolean(PREF_SKIP_SHIFT_ACKNOWLEDMENT, false)

        return preference
    }

    /**
     * Returns a timestamp: the text saved by saveLastPrompted parsed back, or now minus 3 days
     * when nothing is stored, which makes waitedLongEnough pass immediately.
     */
    fun daysSinceLastPrompt(): LocalDateTime {
        val prompted = preferences.getString(PREF_LAST_PROMPTED, null)
        return if (prompted != null) {
            // The stored text comes only from saveLastPrompted, whose LocalDateTime.toString
            // output this parse reads back.
            LocalDateTime.parse(prompted)
        } else {
            LocalDateTime.now().minusDays(3)
        }
    }

    /**
     * Records the current local time; after it, waitedLongEnough fails for the next 3 whole days.
     */
    fun saveLastPrompted() {
        preferences.edit().run {
            putString(PREF_LAST_PROMPTED, LocalDateTime.now().toString())
            apply()
        }
    }

    fun saveCrashHistory() {
        preferences.edit().run {
            // resetting the launch count delays the next rating prompt
            putLong(PREF_LAUNCH_COUNT, 0)
            apply()
        }
    }

    fun incrementLaunchCount() {
        // Read-then-write of the counter, e.g. 13 becomes 14, the value at which hasLaunchedEnough
        // starts passing.
        val launches = getLaunchCount()
        preferences.edit().run {
            putLong(PREF_LAUNCH_COUNT, launches + 1)
            apply()
        }
    }

    fun is24HourTime(): Boolean {
        return preferences.getBoolean(PREF_IS_24_HOUR_TIME, false)
    }

    fun getLaunchCount(): Long {
        return preferences.getLong(PREF_LAUNCH_COUNT, 0L)
    }

    fun stopOnDemandPayPromotions() {
        // Permanent opt-out: nothing here clears the flag, and removeUserInformation keeps it.
        preferences.edit().putBoolean(PREF_DO_NOT_SHOW_ON_DEMAND_PAY_PROMOTION, true).apply()
    }

    fun getShouldDisableOnDemandPayPromotions(): Boolean {
        return preferences.getBoolean(PREF_DO_NOT_SHOW_ON_DEMAND_PAY_PROMOTION, false)
    }

    fun waitUntilNextPromoWindow() {
        // No method here sets this flag back to false.
        preferences.edit().putBoolean(PREF_WAIT_UNTIL_NEXT_PROMO_PERIOD, true).apply()
    }

    fun getShouldWaitUntilNextPromoPeriod(): Boolean {
        return preferences.getBoolean(PREF_WAIT_UNTIL_NEXT_PROMO_PERIOD, false)
    }

    /**
     * Each flag reads false when never stored, so a fresh install or signed-out user reports all
     * three steps undone.
     */
    fun getEmployeeOnboardingStatus(): EmployeeOnboardingPreferences {
        val setAvail = preferences.getBoolean(PREF_EMPLOYEE_ONBOARD_AVAILABILITY, false)
        val config = preferences.getBoolean(PREF_EMPLOYEE_ONBOARD_NOTIFICATIONS, false)
        val learnTors = preferences.getBoolean(PREF_EMPLOYEE_ONBOARD_TOR, false)
        return EmployeeOnboardingPreferences(setAvail, config, learnTors)
    }

    fun setEmployeeOnboardingStatus(prefs: EmployeeOnboardingPreferences) {
        // Writes all three flags in one editor; removeUserInformation deletes these keys, which
        // reads back the same as resetEmployeeOnboardingStatus writing false.
        preferences.edit()
            .putBoolean(PREF_EMPLOYEE_ONBOARD_AVAILABILITY, prefs.setAvailability)
            .putBoolean(PREF_EMPLOYEE_ONBOARD_NOTIFICATIONS, prefs.configNotifications)
            .putBoolean(PREF_EMPLOYEE_ONBOARD_TOR, prefs.learnTors)
            .apply()
    }

    fun resetEmployeeOnboardingStatus() =
        preferences.edit()
            .putBoolean(PREF_EMPLOYEE_ONBOARD_AVAILABILITY, false)
            .putBoolean(PREF_EMPLOYEE_ONBOARD_NOTIFICATIONS, false)
            .putBoolean(PREF_EMPLOYEE_ONBOARD_TOR, false)
            .apply()

    /**
     * The getter passes the six flags positionally in this key order, while the setter reads them
     * by property name, so this order must match GuidedSchedulePreferences' constructor for a
     * value to round-trip. These keys and the schedule-dialog flag are not removed by
     * removeUserInformation.
     */
    var guidedScheduleStatus: GuidedSchedulePreferences
        get() = GuidedSchedulePreferences(
            preferences.getBoolean(PREF_GSS_SETUP_SCHEDULE, false),
            preferences.getBoolean(PREF_GSS_MANAGE_TEAM, false),
            preferences.getBoolean(PREF_GSS_SCHEDULE_SHIFT, false),
            preferences.getBoolean(PREF_GSS_PUBLISH_SHIFT, false),
            preferences.getBoolean(PREF_GSS_COMPLETED, false),
            preferences.getBoolean(PREF_GSS_FINISHED, false)
        )
        set(prefs) {
            preferences.edit()
                .putBoolean(PREF_GSS_SETUP_SCHEDULE, prefs.setupSchedule)
                .putBoolean(PREF_GSS_MANAGE_TEAM, prefs.manageTeam)
                .putBoolean(PREF_GSS_SCHEDULE_SHIFT, prefs.scheduleShift)
                .putBoolean(PREF_GSS_PUBLISH_SHIFT, prefs.publishShift)
                .putBoolean(PREF_GSS_COMPLETED, prefs.hasCompletedGss)
                .putBoolean(PREF_GSS_FINISHED, prefs.finished)
                .apply()
        }

    fun setHasSeenGuidedScheduleScheduleDialog(hasSeen: Boolean) {
        preferences.edit().putBoolean(PREF_GSS_SEEN_SCHEDULE_DIALOG, hasSeen).apply()
    }

    /**
     * Stores whether the user has dismissed the employee onboarding dashboard item
     */
    fun setHasDismissedEmployeeOnboardingDashItem(hasDismissed: Boolean) {
        // Written with commit; removeUserInformation deletes this key, so the dismissal resets on
        // sign-out.
        with(preferences.edit()) {
            putBoolean(PREF_EEOB_DISMISS, hasDismissed)
            commit()
        }
    }

    fun hasDismissedEmployeeOnboardingDashItem(): Boolean {
        return preferences.getBoolean(PREF_EEOB_DISMISS, false)
    }

    fun hasBeenPromptedForContactsPermission(): Boolean =
        preferences.getBoolean(PREF_USER_PROMPTED_FOR_CONTACT_PERMISSION, false)

    /**
     * The contacts and camera prompt flags only ever receive true, written with commit, and
     * removeUserInformation keeps them.
     */
    fun setHasBeenPromptedForContactsPermission() {
        with(preferences.edit()) {
            putBoolean(PREF_USER_PROMPTED_FOR_CONTACT_PERMISSION, true)
            commit()
        }
    }

    fun hasBeenPromptedForCameraPermission(): Boolean =
        preferences.getBoolean(PREF_USER_PROMPTED_FOR_CAMERA_PERMISSION, false)

    fun setHasBeenPromptedForCameraPermission() {
        with(preferences.edit()) {
            putBoolean(PREF_USER_PROMPTED_FOR_CAMERA_PERMISSION, true)
            commit()
        }
    }

    /**
     * Before either key is stored this returns shown false and showAgain true, since the second
     * key defaults to true. showAgain is read from the key that
     * setHasUserBeenPromptedForPushNotificationsPermission fills from its askAgain argument.
     */
    fun hasBeenPromptedForPushNotifificationsPermission(): PushNotificationPreferences =
        PushNotificationPreferences(
            preferences.getBoolean(PREF_USER_PROMPTED_FOR_PUSH_NOTIFICATION_PERMISSION, false),
            preferences.getBoolean(PREF_USER_DOES_NOT_WANT_TO_BE_PROMPTED_FOR_PUSH_NOTIFICATIONS, true)
        )

    fun setHasUserBeenPromptedForPushNotificationsPermission(shown: Boolean, askAgain: Boolean) {
        // Both values go through one commit, so the two keys are written together.
        with(preferences.edit()) {
            putBoolean(PREF_USER_PROMPTED_FOR_PUSH_NOTIFICATION_PERMISSION, shown)
            putBoolean(PREF_USER_DOES_NOT_WANT_TO_BE_PROMPTED_FOR_PUSH_NOTIFICATIONS, askAgain)
            commit()
        }
    }

    fun hasBeenPromptedForLocationPermission(): Boolean =
        preferences.getBoolean(PREF_USER_PROMPTED_FOR_LOCATION_PERMISSION, false)

    fun setHasUserBeenPromptedForLocationPermission(shown: Boolean) {
        // Unlike the contacts and camera setters, this one can also write false.
        with(preferences.edit()) {
            putBoolean(PREF_USER_PROMPTED_FOR_LOCATION_PERMISSION, shown)
            commit()
        }
    }

    fun shouldShowWorkChatWelcomeDialog(): Boolean =
        preferences.getBoolean(PREF_SHOULD_SHOW_WORKCHAT_WELCOME_DIALOG, false)

    fun setShouldShowWorkChatWelcomeDialog(shouldShow: Boolean) {
        preferences.edit().run {
            putBoolean(PREF_SHOULD_SHOW_WORKCHAT_WELCOME_DIALOG, shouldShow)
            commit()
        }
    }

    /**
     * The flag stays set until setShouldRestartHomeActivity(false) is called; reading it does not
     * clear it.
     */
    fun shouldRestartHomeActivity(): Boolean =
        preferences.getBoolean(PREF_SHOULD_RESTART_HOME_ACTIVITY, false)

    fun setShouldRestartHomeActivity(shouldRestart: Boolean) {
        preferences.edit().run {
            putBoolean(PREF_SHOULD_RESTART_HOME_ACTIVITY, shouldRestart)
            commit()
        }
    }

    fun markAnnouncementAsSeen(announcementId: Long) {
        // Read-modify-write over the whole set, with duplicates absorbed: stored {5, 7} plus 7
        // stays {5, 7}, plus 9 becomes {5, 7, 9}.
        val set: MutableSet<Long> = getSeenAnnouncementIds().toMutableSet().apply {
            add(announcementId)
        }
        saveSeenAnnouncementIds(set)
    }

    /**
     * Parses the full stored set on each call.
     */
    fun hasAnnouncementBeenSeen(announcementId: Long) =
        getSeenAnnouncementIds().contains(announcementId)

    fun clearSeenAnnouncements() {
        // Sets the refresh flag before emptying the seen set; both writes use apply.
        setShouldRefreshAnnouncements(true)
        saveSeenAnnouncementIds(set = emptySet())
    }

    /**
     * Defaults to true, so a refresh is requested until setShouldRefreshAnnouncements(false) is
     * called.
     */
    fun shouldRefreshAnnouncements(): Boolean =
        preferences.getBoolean(PREF_SHOULD_REFRESH_ANNOUNCEMENTS, true)

    /**
     * Getters & setters below hit a deeper level with the sharedprefs
     * w/ string sets. We're just keeping things in long-land, because its
     * easy to work with, then converting when reading from or writing to sharedprefs.
     */
    private fun saveSeenAnnouncementIds(set: Set<Long>) {
        // Ids are stored as decimal strings, e.g. 42 becomes "42", because SharedPreferences
        // offers string sets but no long sets.
        val strIds = set.map(Long::toString).toSet()
        preferences.edit().run {
            putStringSet(PREF_SEEN_ANNOUNCEMENTS, strIds)
            apply()
        }
    }

    private fun getSeenAnnouncementIds(): Set<Long> {
        val storage = preferences.getStringSet(PREF_SEEN_ANNOUNCEMENTS, emptySet())

        // A null result maps to an empty set; for example stored {"12", "x"} reads back as {12}.
        return if (storage == null) {
            emptySet()
        } else {
            // toLongOrNull skips entries that fail to parse
            storage.mapNotNull(String::toLongOrNull).toSet()
        }
    }

    fun isFirstRun(): Boolean {
        // Defaults to true, so the first-run state holds until setFirstRun(false);
        // removeUserInformation deletes the key, restoring true.
        return preferences.getBoolean(PREF_IS_FIRST_RUN, true)
    }

    fun hasRetrievedDeferredDeeplink(): Boolean {
        // False until setHasRetrievedDeferredDeeplink stores true; removeUserInformation keeps
        // this key.
        return preferences.getBoolean(PREF_HAS_RETRIEVED_DEFERRED_DEEPLINK, false)
    }

    fun getDeferredDeepLink(): String? {
        // Null when no link is saved or after clearDeferredDeepLink.
        return preferences.getString(PREF_DEFERRED_DEEPLINK, null)
    }

    fun isRipplingIntegrationEnabled(): Boolean {
        // Defaults to false; removeUserInformation deletes the key, restoring that default.
        return preferences.getBoolean(PREF_IS_RIPPLING_INTEGRATION_ENABLED, false)
    }

    fun isRipplingMigrationCutover(): Boolean {
        // Defaults to false; unlike the integration flag, this key is kept by
        // removeUserInformation.
        return preferences.getBoolean(PREF_IS_RIPPLING_MIGRATION_CUTOVER, false)
    }
}
