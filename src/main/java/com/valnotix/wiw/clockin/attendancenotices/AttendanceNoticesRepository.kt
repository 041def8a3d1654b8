/*
 * Supplies today's attendance notices as view models, either fresh from the notices API or from
 * the local notice table, chosen by a time-to-live check. The API path replaces the whole notice
 * table and records the refresh time. It then builds each view model from the punches, times,
 * positions, locations and sites carried in the same response, after writing that response's
 * users, shifts, times, positions and locations to their local stores. The cache path builds the
 * same view models by looking each related item up through its repository, with punches fetched
 * once for a two-day window. Both paths keep only notices created within the current day of the
 * account's time zone.
 */
package com.valnotix.wiw.clockin.attendancenotices

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.attendance.PunchVM
import com.valnotix.wiw.attendance.PunchesRepository
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.attendance.timesheets.UserTimeEntity
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeEntity
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.data.location.LocationEntity
import com.valnotix.wiw.data.location.LocationsDatabase
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionEntity
import com.valnotix.wiw.data.position.PositionsDatabase
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.shifts.ShiftEntity
import com.valnotix.wiw.data.shifts.ShiftsDatabase
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.cynovio.core.api.AttendanceNoticesApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.punches.notices.AttendanceNoticeDM
import com.cynovio.core.model.punches.notices.AttendanceNoticeResponse
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval

/**
 * Holds no mutable state of its own; every call recomputes the day bounds from the clock, so the
 * set of notices counted as today changes at midnight in the account's zone.
 */
class AttendanceNoticesRepository(
    private val featureRouter: FeatureRouter,
    private val noticesApi: AttendanceNoticesApi,
    private val noticesDatabase: AttendanceNoticeDatabase,
    private val timeToLiveRepository: TimeToLiveRepository,

    private val usersRepository: UsersRepository,
    private val shiftsRepository: ShiftsRepository,
    private val shiftsDatabase: ShiftsDatabase,
    private val punchesRepository: PunchesRepository,
    private val timesRepository: TimesRepository,
    private val timesDatabase: UserTimesDatabase,
    private val positionsRepository: PositionsRepository,
    private val positionsDatabase: PositionsDatabase,
    private val locationsRepository: LocationsRepository,
    private val locationsDatabase: LocationsDatabase,
    private val sitesRepository: SitesRepository,
    private val absencesRepository: AbsencesRepository,
    private val account: Account,
    private val currentUser: User
) {

    /**
     * Notices whose user the feature router reports as salaried or shareholder are dropped only
     * after loading, so they are still stored in the notice table and just left out of the
     * returned list.
     */
    suspend fun getAttendanceNoticesForToday(forceRefresh: Boolean): List<AttendanceNoticeVM> {
        return getAttendanceNoticesForTodayFromCacheOrQueryApi(forceRefresh)
            .filterNot { featureRouter.isSalariedOrShareholder(it.user) }
    }

    private suspend fun getAttendanceNoticesForTodayFromCacheOrQueryApi(forceRefresh: Boolean): List<AttendanceNoticeVM> {
        // The time-to-live check is keyed by "attendance_notices" and receives forceRefresh as
        // given; when it answers true the API path runs, otherwise the stored notices are read.
        val shouldRefresh = timeToLiveRepository.shouldRefreshData("attendance_notices", forceRefresh)

        return if (shouldRefresh) {
            getAttendanceNoticesForTodayFromApi()
        } else {
            getAttendanceNoticesForTodayFromCache()
        }
    }

    private suspend fun getAttendanceNoticesForTodayFromApi(): List<AttendanceNoticeVM> {
        val response = noticesApi.getAttendanceNotices(-2, true)
        // The full list from the response is what gets stored; only the subset created today
        // becomes view models.
        val noticesFromApi = response.notices

        val tz = DateTimeZone.forTimeZone(account.timeZone)
        // These bounds are the start and end of the current day in the account's zone.
        val start = DateTime.now(tz).withTimeAtStartOfDay()
        val end = DateTime.now(tz).withTimeAtEndOfDay()
        val todayInterval = Interval(start, end)
        // Joda's Interval.contains includes the start instant and excludes the end instant, so a
        // notice stamped exactly at end falls outside today.
        val noticesForToday = noticesFromApi.filter { todayInterval.contains(it.created_at) }

        // The delete and the insert are committed together. The table ends up holding every notice
        // from the response, including ones from other days, which the cache path filters out
        // again when it reads.
        noticesDatabase.runInTransaction {
            noticesDatabase.noticesDao().deleteAll()
            noticesDatabase.noticesDao().insert(noticesFromApi.map { AttendanceNoticeEntity(it) })
        }

        // The refresh time is recorded only after the table write; if the API call or the
        // transaction throws, this line is not reached and the time stays as it was.
        timeToLiveRepository.setLastRefreshForAttendanceNotices(DateTime.now())

        return buildAttendanceViewModels(noticesForToday, response)
    }

    private suspend fun getAttendanceNoticesForTodayFromCache(): List<AttendanceNoticeVM> {
        val allNotices = noticesDatabase.noticesDao().getAllAttendanceNotices()

        val tz = DateTimeZone.forTimeZone(account.timeZone)
        val start = DateTime.now(tz).withTimeAtStartOfDay()
        val end = DateTime.now(tz).withTimeAtEndOfDay()
        val todayInterval = Interval(start, end)
        val noticesForToday = allNotices.filter { todayInterval.contains(it.createdAt) }
        return buildAttendanceViewModels(noticesForToday)
    }

    /**
     * Resolves each notice's related objects, treating an id of 0 as no link and yielding null for
     * it. Shift, user and absence come from their repositories, while punch, time, position,
     * location and site are matched by id within the response itself, so an id absent from the
     * response also yields null.
     */
    private suspend fun buildAttendanceViewModels(dms: List<AttendanceNoticeDM>, response: AttendanceNoticeResponse): List<AttendanceNoticeVM> {
        // The caches are written first, before any of the repository lookups below run for these
        // notices.
        updateCaches(response)

        return dms.map { dm ->
            val shiftVM =
                if (dm.shift_id == 0L) null else shiftsRepository.getShiftById(dm.shift_id)
            val missedUser = if (dm.user_id == 0L) null else usersRepository.getUserById(dm.user_id)
            val absence =
                if (dm.absence_id == 0L) null else absencesRepository.getAbsence(dm.absence_id)
            val relatedPunch = if (dm.punch_id == 0L) {
                null
            } else {
                response.punches.firstOrNull { it.id == dm.punch_id }?.let { punchDM ->
                    PunchVM(punchDM)
                }
            }

            val userTimeVM = if (dm.time_id == 0L) null else response.times.firstOrNull { it.id == dm.time_id }?.let {
                UserTimeVM(it)
            }

            // Position, location and site hang off the matched time, not the notice: if time_id is
            // 0 or no time in the response has that id, all three are null. For example, a time
            // with positionId 7 while the response's positions list is null gives a null position.
            val positionVM = userTimeVM?.positionId?.takeIf { it != 0L }?.let { positionId ->
                response.positions?.firstOrNull { it.id == positionId }?.let {
                    PositionVM(it)
                }
            }

            val locationVM = userTimeVM?.locationId?.takeIf { it != 0L }?.let { locationId ->
                response.locations?.firstOrNull { it.id == locationId }?.let {
                    LocationViewModel(it)
                }
            }

            val siteVM = userTimeVM?.siteId?.takeIf { it != 0L }?.let { siteId ->
                response.sites?.firstOrNull { it.id == siteId }?.let {
                    SiteVM(it)
                }
            }

            return@map AttendanceNoticeVM(
                dm,
                absence,
                shiftVM,
                positionVM,
                locationVM,
                siteVM,
                missedUser,
                userTimeVM,
                relatedPunch
            )
        }
    }

    /**
     * Counterpart of the builder above for stored notices. It reads every related item through a
     * repository instead of a response and does not call updateCaches.
     */
    private suspend fun buildAttendanceViewModels(dms: List<AttendanceNoticeEntity>): List<AttendanceNoticeVM> {
        // Punches are fetched once before the loop and shared by every notice, so a punch outside
        // the yesterday-to-today window is never matched.
        val punches = getPunches()
        return dms.map { dm ->
            val shiftVM =
                if (dm.shiftId == 0L) null else shiftsRepository.getShiftById(dm.shiftId)
            val missedUser = if (dm.userId == 0L) null else usersRepository.getUserById(dm.userId)
            val absence =
                if (dm.absenceId == 0L) null else absencesRepository.getAbsence(dm.absenceId)
            // The cached entity's punch is matched on punchId, and both ids must be non-zero.
            val relatedPunch = if (dm.punchId == 0L || dm.timeId == 0L) {
                null
            } else {
                punches.firstOrNull { it.id == dm.punchId }?.let { punchVM ->
                    punchVM
                }
            }

            val userTimeVM = if (dm.timeId == 0L) {
                null
            } else {
                // Unlike the API path, the time is looked up by id through the times repository
                // rather than found in a response list.
                timesRepository.getTime(dm.timeId)
            }

            val positionVM = userTimeVM?.positionId?.takeIf { it != 0L }?.let { positionId ->
                positionsRepository.getPositionById(positionId)
            }

            val locationVM = userTimeVM?.locationId?.takeIf { it != 0L }?.let { locationId ->
                locationsRepository.getLocationById(locationId)
            }

            val siteVM = userTimeVM?.siteId?.takeIf { it != 0L }?.let { siteId ->
                sitesRepository.getSiteById(siteId)
            }

            // The entity is turned back into the data model, so both paths hand the same kind of
            // notice object to AttendanceNoticeVM.
            return@map AttendanceNoticeVM(
                dm.toDataModel(),
                absence,
                shiftVM,
                positionVM,
                locationVM,
                siteVM,
                missedUser,
                userTimeVM,
                relatedPunch
            )
        }
    }

    private suspend fun getPunches(): List<PunchVM> {
        // The window covers yesterday and today in the account's zone. For example, a call at
        // 10:00 on day D covers the start of D-1 through the end of D.
        val tz = DateTimeZone.forTimeZone(account.timeZone)
        val params = mapOf(
            "startTime" to DateTime.now(tz).minusDays(1).withTimeAtStartOfDay(),
            "endTime" to DateTime.now(tz).withTimeAtEndOfDay(),
        )

        // The two DateTime bounds are passed under the keys startTime and endTime; how they are
        // used to fetch punches is up to the punches repository.
        return punchesRepository.getPunches(params)
    }

    /**
     * Each list is written only when the response carries it, and a null list leaves that store
     * untouched. Rows are inserted without deleting the existing ones first.
     */
    private fun updateCaches(response: AttendanceNoticeResponse) {
        response.users?.let { dataModelsFromApi ->
            // The response's entry for the current user takes its alert settings and ToS acknowledgement
            // from the locally known current user before being cached.
            val dataModelsList = dataModelsFromApi.map { remoteUser ->
                if (remoteUser.id == currentUser.id) {
                    // The copy keeps every other field from the server's version of the current
                    // user.
                    remoteUser.copy(
                        alertSettings = currentUser.alertSettings,
                        tosAcknowledgement = currentUser.tosAcknowledgement
                    )
                } else {
                    remoteUser
                }
            }
            usersRepository.cacheUsers(dataModelsList)
        }
        response.shifts?.let {
            shiftsDatabase.shiftsDao().insert(it.map { ShiftEntity(it) })
        }
        response.times?.let {
            timesDatabase.userTimesDao().insert(it.map { UserTimeEntity(it) })
        }
        response.positions?.let {
            positionsDatabase.positionsDao().insert(it.map { PositionEntity(it) })
        }
        response.locations?.let {
            locationsDatabase.locationsDao().insert(it.map { LocationEntity(it) })
        }
    }
}
