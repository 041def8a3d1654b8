/*
 * Records when each cached data set was last fetched and decides whether it has gone stale. Each
 * setter writes a timestamp through TimeToLiveDatabase under a fixed key from the companion, or
 * under a key with an id appended. The insert replaces on the same key, so only the latest time
 * per key survives. shouldRefreshData later reads that key back and compares its age in whole
 * minutes with a limit, so a setter and its check must use an identical key string.
 */
package com.valnotix.wiw.data

import com.cynovio.core.pref.APIEnvironment
import org.joda.time.DateTime
import org.joda.time.Minutes

class TimeToLiveRepository(
    private val timeToLiveDatabase: TimeToLiveDatabase,
    private val apiEnvironment: APIEnvironment
) {

    fun setLastRefreshForAbsences(lastRefresh: DateTime) = timeToLiveDatabase.insert(ABSENCES_TABLE_NAME, lastRefresh)

    fun setLastRefreshForAttendanceNotices(lastRefresh: DateTime) = timeToLiveDatabase.insert(ATTENDANCE_NOTICES_TABLE_NAME, lastRefresh)

    fun setLastRefreshForUsers(lastRefresh: DateTime) = timeToLiveDatabase.insert(USERS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForUsersLite(lastRefresh: DateTime) = timeToLiveDatabase.insert(USERS_LITE_TABLE_NAME, lastRefresh)

    fun setLastRefreshForShiftRequests(lastRefresh: DateTime) = timeToLiveDatabase.insert(SHIFT_REQUESTS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForOpenShiftRequests(lastRefresh: DateTime) = timeToLiveDatabase.insert(OPEN_SHIFT_REQUESTS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForTimeOffBalances(lastRefresh: DateTime) = timeToLiveDatabase.insert(TIME_OFF_TABLE_NAME, lastRefresh)

    /**
     * The user id is appended with no separator, so user "42" gives the key "time_off_balances42".
     * A check for one user's balances must build the same string, and it is stored apart from the
     * plain balances key.
     */
    fun setLastRefreshForTimeOffBalancesForUser(userId: String, lastRefresh: DateTime) = timeToLiveDatabase.insert(TIME_OFF_TABLE_NAME + userId, lastRefresh)

    fun setLastRefreshForTimeOffRequests(lastRefresh: DateTime) = timeToLiveDatabase.insert(TIME_OFF_REQUESTS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForTimeOffTypes(lastRefresh: DateTime) = timeToLiveDatabase.insert(REQUEST_TYPES_TABLE_NAME, lastRefresh)

    fun setLastRefreshForDocuments(lastRefresh: DateTime) = timeToLiveDatabase.insert(DOCUMENTS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForPositions(lastRefresh: DateTime) = timeToLiveDatabase.insert(POSITIONS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForLocations(lastRefresh: DateTime) = timeToLiveDatabase.insert(LOCATIONS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForLocationsLite(lastRefresh: DateTime) = timeToLiveDatabase.insert(LOCATIONS_LITE_TABLE_NAME, lastRefresh)

    fun setLastRefreshForSites(lastRefresh: DateTime) = timeToLiveDatabase.insert(SITES_TABLE_NAME, lastRefresh)

    fun setLastRefreshForAvailability(lastRefresh: DateTime) = timeToLiveDatabase.insert(AVAILABILITY_TABLE_NAME, lastRefresh)

    fun setLastRefreshForPayroll(lastRefresh: DateTime) = timeToLiveDatabase.insert(PAYROLL_TABLE_NAME, lastRefresh)

    fun setLastRefreshForTimes(lastRefresh: DateTime) = timeToLiveDatabase.insert(TIMES_TABLE_NAME, lastRefresh)

    fun setLastRefreshForTimesStats(lastRefresh: DateTime) = timeToLiveDatabase.insert(TIMES_STATS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForMetaDataUser(lastRefresh: DateTime) = timeToLiveDatabase.insert(META_DATA_TABLE_NAME, lastRefresh)

    fun setLastRefreshForShifts(lastRefresh: DateTime) = timeToLiveDatabase.insert(SHIFTS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForTags(lastRefresh: DateTime) = timeToLiveDatabase.insert(TAGS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForV2ApiData(lastRefresh: DateTime) = timeToLiveDatabase.insert(V2_TIME_TO_LIVE, lastRefresh)

    fun setLastRefreshForV3APIData(lastRefresh: DateTime) = timeToLiveDatabase.insert(V3_TIME_TO_LIVE, lastRefresh)

    /**
     * Unlike the other setters, this one uses the current moment as the time when none is passed.
     */
    fun setLastRefreshForTasks(lastRefresh: DateTime = DateTime.now()) = timeToLiveDatabase.insert(TASKS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForPaystubs(lastRefresh: DateTime) = timeToLiveDatabase.insert(PAYSTUBS_TABLE_NAME, lastRefresh)

    fun setLastRefreshForUserIdentity(lastRefresh: DateTime) = timeToLiveDatabase.insert(LAUNCHDARKLY_TABLE, lastRefresh)

    /**
     * This key has no companion constant, so a matching check has to repeat the literal
     * "job_postings".
     */
    fun setLastRefreshForJobPostings(lastRefresh: DateTime) = timeToLiveDatabase.insert("job_postings", lastRefresh)

    /**
     * The time comes first, then the posting id; the key is "hire_applications" plus the id with
     * no separator, giving one timestamp per posting.
     */
    fun setLastRefreshForHireApplications(lastRefresh: DateTime, postingId: String) = timeToLiveDatabase.insert("hire_applications" + postingId, lastRefresh)

    /**
     * Returns true when the data under the key should be fetched again: the refresh is forced, the
     * environment is acceptance, no row exists yet, or the row is older than timeToLive minutes.
     */
    suspend fun shouldRefreshData(
        table: String,
        forceRefresh: Boolean = false,
        timeToLive: Int = DEFAULT_TIME_TO_LIVE_IN_MINUTES
    ): Boolean {
        // The acceptance environment always refreshes
        if (forceRefresh || apiEnvironment == APIEnvironment.ACCEPTANCE_ENVIRONMENT) return true

        // Null here means the key was never written or deleteAll wiped the table, and either case
        // counts as stale.
        val lastRefreshTimeStamp = timeToLiveDatabase.getLastRefreshAsyncFor(table)
        // minutesBetween counts whole minutes and drops the remainder. With the default limit of
        // 15, a refresh 14 min 59 s ago gives 14 and stays fresh, while one 15 min 0 s ago gives
        // 15 and triggers a refresh. A timestamp in the future gives a negative count and reads as
        // fresh.
        return (
            lastRefreshTimeStamp == null ||
                Minutes.minutesBetween(lastRefreshTimeStamp, DateTime.now()).minutes >= timeToLive
            )
    }

    /**
     * Keys for the ttl rows. Private keys can only be written through the setters here and cannot
     * be passed to shouldRefreshData from outside, while public keys serve both sides.
     */
    companion object {
        // cached objects..
        const val USERS_TABLE_NAME = "users"
        const val USERS_LITE_TABLE_NAME = "users_lite"
        const val TIME_OFF_REQUESTS_TABLE_NAME = "time_off_requests"
        const val TIMES_TABLE_NAME = "times"
        const val TIMES_STATS_TABLE_NAME = "time_stats"
        const val AVAILABILITY_TABLE_NAME = "availability"
        private const val TAGS_TABLE_NAME = "tags"
        private const val DOCUMENTS_TABLE_NAME = "documents"
        private const val ABSENCES_TABLE_NAME = "absences"
        const val REQUEST_TYPES_TABLE_NAME = "request_types"
        private const val TASKS_TABLE_NAME = "tasks"
        const val SHIFTS_TABLE_NAME = "shifts"
        const val OPEN_SHIFT_REQUESTS_TABLE_NAME = "openshift_requests"
        const val SHIFT_REQUESTS_TABLE_NAME = "shift_requests"
        const val SITES_TABLE_NAME = "sites"
        const val META_DATA_TABLE_NAME = "meta_data"
        const val POSITIONS_TABLE_NAME = "positions"
        const val LOCATIONS_TABLE_NAME = "locations"
        const val LOCATIONS_LITE_TABLE_NAME = "locations_lite"
        const val ATTENDANCE_NOTICES_TABLE_NAME = "attendance_notices"
        const val TIME_OFF_TABLE_NAME = "time_off_balances"
        const val PAYROLL_TABLE_NAME = "payroll"
        const val PAYSTUBS_TABLE_NAME = "paystubs"
        private const val V2_TIME_TO_LIVE = "v2_time_to_live"
        private const val V3_TIME_TO_LIVE = "v3_time_to_live"
        /**
         * The limit shouldRefreshData applies when the caller passes no timeToLive.
         */
        private const val DEFAULT_TIME_TO_LIVE_IN_MINUTES = 15
        private const val LAUNCHDARKLY_TABLE = "launchdarkly_attributes"
    }
}
