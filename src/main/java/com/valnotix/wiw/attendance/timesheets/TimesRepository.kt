/*
 * Serves timesheet entries and hour statistics either from the remote times and attendance APIs or
 * from two local databases. For each read, TimeToLiveRepository picks the source from the "times"
 * or "time_stats" key and the caller's forceRefresh flag. API reads, creates and updates write the
 * returned rows into the cache. Cache reads rebuild the same filters locally from the query map or
 * stats request. Suspend functions do the work, and the Single and Maybe variants wrap them with
 * rxSingle and rxMaybe.
 */
package com.valnotix.wiw.attendance.timesheets

import com.valnotix.wiw.attendance.timesheets.model.EntryHistoryVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeStatsVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.convertDateTimeValuesToIso8601Strings
import com.valnotix.wiw.util.toIso8601String
import com.cynovio.core.api.AttendanceApi
import com.cynovio.core.api.TimesApi
import com.cynovio.core.api.TimesHistoryApi
import com.cynovio.core.model.myhours.HoursStatsRequest
import com.cynovio.core.model.shiftbreaks.BreakAttestationDM
import com.cynovio.core.model.shiftbreaks.BreakAttestationRequest
import com.cynovio.core.model.times.UserTimeCreateDataModel
import com.cynovio.core.model.times.UserTimeUpdateDataModel

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime

import retrofit2.HttpException

@OpenForTesting
class TimesRepository(
        private val timesApi: TimesApi,
        private val attendanceApi: AttendanceApi,
        private val timesHistoryApi: TimesHistoryApi,
        private val userTimesDatabase: UserTimesDatabase,
        private val userTimesStatsDatabase: UserTimesStatsDatabase,
        private val timeToLiveRepository: TimeToLiveRepository
) {

    /**
     * Single wrapper over listTimesInternal, so Rx callers get the same API-or-cache choice as the
     * suspend listTimes.
     */
    fun listTimesSingle(queryMap: Map<String, Any> = emptyMap(), forceRefresh: Boolean = false): Single<List<UserTimeVM>> =
            rxSingle { listTimesInternal(queryMap, forceRefresh) }

    suspend fun listTimes(queryMap: Map<String, Any> = emptyMap(), forceRefresh: Boolean): List<UserTimeVM> =
            listTimesInternal(queryMap, forceRefresh)

    /**
     * Converts to a LongArray and delegates, so both overloads build the query the same way.
     */
    fun listTimesForUsers(userIds: List<Long>, forceRefresh: Boolean = false): Single<List<UserTimeVM>> {
        val userIdsArray = userIds.toLongArray()
        return listTimesForUsers(userIdsArray, forceRefresh)
    }

    fun listTimesForUsers(userIds: LongArray, forceRefresh: Boolean = false): Single<List<UserTimeVM>> {
        // The ids are joined into one comma string, e.g. [3, 7] becomes "3,7". That is the String
        // form listTimesFromCacheInternal expects under "userId".
        val params = mapOf<String, Any>(
                "userId" to userIds.joinToString(",")
        )
        return rxSingle { listTimesInternal(params, forceRefresh) }
    }

    /**
     * Always calls timesHistoryApi and neither reads nor writes the cache. The ids are sent as one
     * comma-joined string.
     */
    suspend fun listTimeHistory(timeIds: List<Long>, forceRefresh: Boolean = false): List<UserTimeVM> {
        val timeIdsString = timeIds.joinToString(",")
        val dataModels = timesHistoryApi.listTimeHistories(timeIdsString).errorOrData()
        return dataModels.map { UserTimeVM(it) }
    }

    /**
     * Per-entry history from attendanceApi, mapped to EntryHistoryVM. Nothing is cached.
     */
    suspend fun listTimeHistory(timeId: Long): List<EntryHistoryVM> {
        val dataModels = attendanceApi.listTimeHistories(timeId).errorOrData()
        return dataModels.map { EntryHistoryVM(it) }
    }

    suspend fun getTime(timeId: Long, forceRefresh: Boolean = false): UserTimeVM =
            getTimeFromApiOrCache(timeId, forceRefresh)

    fun getTimeSingle(timeId: Long, forceRefresh: Boolean): Single<UserTimeVM> =
            rxSingle { getTimeFromApiOrCache(timeId, forceRefresh) }

    /**
     * Reads the cached row but, when none exists, falls back to getTimeFromApiInternal, which also
     * stores the fetched row.
     */
    fun getCachedTime(timeId: Long): Maybe<UserTimeVM> = rxMaybe { getTimeFromCacheInternal(timeId) }

    fun createTime(
            userId: Long,
            positionId: Long? = null,
            locationId: Long? = null,
            siteId: Long? = null,
            shiftId: Long? = null,
            startTime: DateTime,
            endTime: DateTime? = null,
            notes: String? = null,
            cashTips: String? = null
    ): Single<UserTimeVM> =
            timesApi.createTime(
                    UserTimeCreateDataModel(
                            userId = userId,
                            positionId = positionId,
                            locationId = locationId,
                            siteId = siteId,
                            shiftId = shiftId,
                            startTime = startTime.toIso8601String(),
                            endTime = endTime?.toIso8601String(),
                            notes = notes,
                            cashTips = cashTips
                    )
            )
                    .map { it.errorOrData() }
                    .doOnSuccess {
                        // Runs only on success, after errorOrData, so the cache holds the server's
                        // version of the new entry.
                        userTimesDatabase.userTimesDao().insert(UserTimeEntity(it))
                    }
                    .map { UserTimeVM(it) }

    fun updateTime(timeId: Long, request: UserTimeUpdateDataModel): Single<UserTimeVM> =
            timesApi.updateTime(timeId, request)
                    .map { it.errorOrData() }
                    .doOnSuccess {
                        // Insert is used for updates as well, replacing the cached row with the
                        // server's copy.
                        userTimesDatabase.userTimesDao().insert(UserTimeEntity(it))
                    }
                    .map { UserTimeVM(it) }

    /**
     * The cached row is deleted only when the response code is 200.
     */
    fun deleteTime(timeId: Long): Completable =
            timesApi.deleteTime(timeId)
                    .doOnSuccess { if (it.code() == 200) userTimesDatabase.userTimesDao().delete(timeId) }
                    .flatMapCompletable {
                        // Only code 200 completes. Any other code, including other 2xx codes, is
                        // turned into an HttpException and the cached row is kept.
                        if (it.code() == 200) Completable.complete()
                        else Completable.error(HttpException(it))
                    }

    /**
     * Shared entry point for every list variant. The "times" key is also used by
     * getTimeFromApiOrCache, so single and list reads follow one freshness clock.
     */
    suspend fun listTimesInternal(queryMap: Map<String, Any> = emptyMap(), forceRefresh: Boolean = false): List<UserTimeVM> {
        return if (timeToLiveRepository.shouldRefreshData("times", forceRefresh)) {
            listTimesFromApiInternal(queryMap)
        } else {
            listTimesFromCacheInternal(queryMap)
        }
    }

    /**
     * The API receives the query map with its DateTime values converted by
     * convertDateTimeValuesToIso8601Strings. The cache path instead compares the raw DateTime
     * objects.
     */
    private suspend fun listTimesFromApiInternal(queryMap: Map<String, Any> = emptyMap()): List<UserTimeVM> {
        val dataModels = timesApi.listTimes(queryMap.convertDateTimeValuesToIso8601Strings() as Map<String, Any>)
                .errorOrData()

        // The refresh time is recorded only after the API call returns and before rows are
        // written.
        timeToLiveRepository.setLastRefreshForTimes(DateTime.now())

        val entities = dataModels.map { UserTimeEntity(it) }
        // Rows are inserted or replaced. Cached rows missing from this response are not removed
        // here, so later cache reads may still return them.
        userTimesDatabase.userTimesDao().insert(entities)
        return dataModels.map { UserTimeVM(it) }
    }

    /**
     * This path does not call setLastRefreshForTimes. Only list fetches record a "times" refresh
     * in this class.
     */
    private suspend fun getTimeFromApiInternal(timeId: Long): UserTimeVM {
        val dataModel = timesApi.getTime(timeId).errorOrData()
        userTimesDatabase.userTimesDao().insert(UserTimeEntity(dataModel))
        return UserTimeVM(dataModel)
    }

    /**
     * Loads every cached entry and narrows it in memory, applying each filter that is present in
     * turn.
     */
    private suspend fun listTimesFromCacheInternal(queryMap: Map<String, Any> = emptyMap()): List<UserTimeVM> {
        var entities = userTimesDatabase.userTimesDao().getAllUserTimes()

        // Filters whose values have an unexpected type are ignored
        (queryMap["id"] as? Long)?.let {
            // "id" must be a Long. An Int value fails the cast and the filter is skipped.
            entities = filterById(entities, it)
        }

        (queryMap["userId"] as? String)?.let {
            // Unparseable parts are dropped, e.g. "4,x,9" filters on [4, 9]. A string with no
            // valid ids yields an empty list, so no entries match.
            val userIds = it
                    .split(",")
                    .mapNotNull { it.toLongOrNull() }
            entities = filterByUserId(entities, userIds)
        }

        (queryMap["startTime"] as? DateTime)?.let {
            // Strict comparison: an entry starting exactly at the given start is excluded, and
            // entries with no startTime are dropped.
            entities = filterByStart(entities, it)
        }

        (queryMap["endTime"] as? DateTime)?.let {
            // Entries with a null endTime, such as ones still open, never pass this filter. One
            // ending exactly at end is excluded too.
            entities = filterByEnd(entities, it)
        }

        return entities.map { toVM(it) }
    }

    private suspend fun getTimeFromCacheInternal(timeId: Long): UserTimeVM {
        val userTimeEntity = userTimesDatabase.userTimesDao().getUserTimeById(timeId)
        return if (userTimeEntity != null) {
            toVM(userTimeEntity)
        } else {
            // A cache miss goes to the API even when the TTL check chose the cache.
            getTimeFromApiInternal(timeId)
        }
    }

    /**
     * With forceRefresh or an expired "times" entry the API is used. Otherwise the cache is tried
     * first.
     */
    private suspend fun getTimeFromApiOrCache(timeId: Long, forceRefresh: Boolean = false): UserTimeVM {
        return if (timeToLiveRepository.shouldRefreshData("times", forceRefresh)) {
            getTimeFromApiInternal(timeId)
        } else {
            getTimeFromCacheInternal(timeId)
        }
    }

    suspend fun listStatsForTimes(request: HoursStatsRequest, forceRefresh: Boolean = false): List<UserTimeStatsVM> =
            listTimeStatsInternal(request, forceRefresh)

    /**
     * Same source choice as listTimesInternal, but keyed on "time_stats", so it expires
     * independently of entries.
     */
    suspend fun listTimeStatsInternal(request: HoursStatsRequest, forceRefresh: Boolean = false): List<UserTimeStatsVM> {
        return if (timeToLiveRepository.shouldRefreshData("time_stats", forceRefresh)) {
            listTimesStatsFromApiInternal(request)
        } else {
            listTimesStatsFromCacheInternal(request)
        }
    }

    private suspend fun listTimesStatsFromApiInternal(request: HoursStatsRequest): List<UserTimeStatsVM> {
        val dataModels = attendanceApi.getActualHourItems(request).errorOrData()
        // Recorded after getActualHourItems returns, mirroring setLastRefreshForTimes in the
        // entries path.
        timeToLiveRepository.setLastRefreshForTimesStats(DateTime.now())
        val entities = dataModels.map { UserTimesStatsEntity(it) }
        userTimesStatsDatabase.userTimesStatsDao().insert(entities)
        return dataModels.map { UserTimeStatsVM(it) }
    }

    /**
     * Applies the request's users, start and end fields to all cached stats in memory, mirroring
     * the entry filters.
     */
    private suspend fun listTimesStatsFromCacheInternal(request: HoursStatsRequest): List<UserTimeStatsVM> {
        var entities = userTimesStatsDatabase.userTimesStatsDao().getAllUserTimesStats()

        request.users?.let {
            val userIds = it.split(",")
                    .mapNotNull { it.toLongOrNull() }
            // Parsing matches the "userId" filter above: "2,b" keeps only rows for user 2.
            entities = entities.filter { userIds.contains(it.userId) }
        }

        // Strict isAfter, so a stats row starting exactly at request.start is excluded.
        request.start?.let { start ->
            entities = entities.filter { it.start.isAfter(start) }
        }

        // Rows whose end is null are excluded, and so are rows ending exactly at request.end.
        request.end?.let { end ->
            entities = entities.filter { it.end?.isBefore(end) == true }
        }
        return entities.map { toVM(it) }
    }

    suspend fun createBreakAttestations(timeId: Long, breakAttestations: List<BreakAttestationDM>) {
        val request = BreakAttestationRequest(breakAttestations)
        // The call's result is not inspected or cached here.
        attendanceApi.createBreakAttestations(timeId, request)
    }

    private fun filterById(entities: List<UserTimeEntity>, id: Long): List<UserTimeEntity> {
        return entities.filter { it.id == id }
    }

    private fun filterByUserId(entities: List<UserTimeEntity>, userIds: List<Long>): List<UserTimeEntity> {
        return entities.filter { userIds.contains(it.userId) }
    }

    private fun filterByStart(entities: List<UserTimeEntity>, start: DateTime): List<UserTimeEntity> {
        return entities.filter { it.startTime?.isAfter(start) == true }
    }

    private fun filterByEnd(entities: List<UserTimeEntity>, end: DateTime): List<UserTimeEntity> {
        return entities.filter { it.endTime?.isBefore(end) == true }
    }

    /**
     * Copies the cached entity field by field. UserTimeVM values read from the cache therefore
     * carry only the fields stored in UserTimeEntity.
     */
    private fun toVM(entity: UserTimeEntity): UserTimeVM {
        return UserTimeVM(
                id = entity.id,
                accountId = entity.accountId,
                userId = entity.userId,
                creatorId = entity.creatorId,
                positionId = entity.positionId,
                locationId = entity.locationId,
                siteId = entity.siteId,
                shiftId = entity.shiftId,
                startTime = entity.startTime,
                endTime = entity.endTime,
                notes = entity.notes,
                length = entity.length,
                roundedLength = entity.roundedLength,
                hourlyRate = entity.hourlyRate,
                alertType = entity.alertType,
                isApproved = entity.isApproved,
                modifiedBy = entity.modifiedBy,
                updatedAt = entity.updatedAt,
                createdAt = entity.createdAt,
                splitTime = entity.splitTime,
                isAlerted = entity.isAlerted)
    }

    /**
     * Field-by-field copy from the stats entity, used by every cached stats read.
     */
    private fun toVM(entity: UserTimesStatsEntity): UserTimeStatsVM {
        return UserTimeStatsVM(
                id = entity.id,
                start = entity.start,
                end = entity.end,
                userId = entity.userId,
                positionId = entity.positionId,
                locationId = entity.locationId,
                siteId = entity.siteId,
                regular = entity.regular,
                dailyOt = entity.dailyOt,
                weeklyOt = entity.weeklyOt,
                dailyDoubleOt = entity.dailyDoubleOt,
                breakTime = entity.breakTime,
                hourlyRate = entity.hourlyRate,
                otRate = entity.otRate,
                doubleOtRate = entity.doubleOtRate)
    }

}
