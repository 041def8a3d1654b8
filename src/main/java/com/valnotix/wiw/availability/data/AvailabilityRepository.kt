/*
 * Keeps availability events for users, serving them either from a local database cache or from the
 * remote API, depending on a time-to-live check keyed on "availability". When a refresh is due,
 * read paths fetch from the API, write the result into the database and return it. Otherwise they
 * build view models from cached entities. Write paths call the API first and then mirror the
 * returned events into the database. All of them except the exception path then stamp the
 * last-refresh time, so the next plain read trusts the cache. Results are always returned as
 * AvailabilityEventVM objects.
 */
package com.valnotix.wiw.availability.data

import com.valnotix.wiw.availability.AvailabilityEventVM
import com.valnotix.wiw.data.TimeToLiveRepository
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AvailabilityApi
import com.cynovio.core.model.Account
import com.cynovio.core.model.AvailabilityUserIdsRequestBody
import com.cynovio.core.model.User
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventResponseDataModel
import com.cynovio.core.model.availability.AvailabilityEventsResponseDataModel
import com.cynovio.core.model.availability.CreateAvailabilityResponseDataModel
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * currentUser is read only when building query maps, where its manage permission sets include_all.
 */
@OpenForTesting
class AvailabilityRepository(
    private val currentUser: User,
    private val account: Account,
    private val timeToLiveRepository: TimeToLiveRepository,
    private val database: AvailabilityDatabase,
    private val availabilityApi: AvailabilityApi
) {

    /**
     * Rx twin of listAvailabilities: rxSingle runs the same suspend lookup on subscription and
     * emits its list, or the error it throws.
     */
    fun listAvailabilitiesSingle(
        userIds: List<Long>,
        start: DateTime,
        end: DateTime,
        forceRefresh: Boolean = false
    ): Single<List<AvailabilityEventVM>> = rxSingle { getAllAvailabilitiesFromCacheOrQueryAPI(userIds, start, end, forceRefresh) }

    suspend fun listAvailabilities(
        userIds: List<Long>,
        start: DateTime,
        end: DateTime,
        forceRefresh: Boolean = false
    ): List<AvailabilityEventVM> {
        return getAllAvailabilitiesFromCacheOrQueryAPI(userIds, start, end, forceRefresh)
    }

    fun resetAvailabilitySingle(): Single<List<AvailabilityEventVM>> = rxSingle { resetFutureAvailabilitiesOnAPIandCache() }

    suspend fun getAvailabilityById(id: Long, forceRefresh: Boolean = false): AvailabilityEventVM =
        getAvailabilityFromCacheOrQueryAPI(id, forceRefresh)

    suspend fun createAvailabilityEvent(availabilityEvent: AvailabilityEventDataModel) = createAvailabilityEventOnAPIandCache(availabilityEvent)

    suspend fun updateAvailabilityEvent(eventId: Long, availabilityEvent: AvailabilityEventDataModel) =
        updateAvailabilityEventOnAPIandCache(eventId, availabilityEvent)

    suspend fun createAvailabilityEventException(prevEventId: Long, availabilityEvent: AvailabilityEventDataModel) =
        createAvailabilityEventExceptionOnAPIandCache(prevEventId, availabilityEvent)

    suspend fun deleteAvailabilityEvent(eventId: Long) = deleteAnAvailabilityOnAPIandCache(eventId)

    suspend fun resetAvailability(): List<AvailabilityEventVM> = resetFutureAvailabilitiesOnAPIandCache()

    /**
     * A due refresh ignores the cache entirely, and the API result is returned without the local
     * user and range filtering that the cache path applies.
     */
    private suspend fun getAllAvailabilitiesFromCacheOrQueryAPI(
        userIds: List<Long>,
        start: DateTime,
        end: DateTime,
        forceRefresh: Boolean = false
    ) = if (shouldRefreshSuspend(forceRefresh)) {
        refreshAvailabilityEventsFromAPI(userIds, start, end)
    } else {
        getAvailabilitiesFromCache(userIds, start, end)
    }

    private fun shouldRefresh(forceRefresh: Boolean) = rxSingle { timeToLiveRepository.shouldRefreshData("availability", forceRefresh) }

    private suspend fun shouldRefreshSuspend(forceRefresh: Boolean) =
        timeToLiveRepository.shouldRefreshData("availability", forceRefresh)

    private suspend fun refreshAvailabilityEventsFromAPI(
        userIds: List<Long>? = null,
        start: DateTime? = null,
        end: DateTime? = null
    ): List<AvailabilityEventVM> {
        // userIds are sent in the request body rather than as a user_id query parameter, so
        // buildQueryMap gets null for them; a null list becomes an empty body list.
        val availabilityEvents = availabilityApi.listAvailabilityEventsLargeAccount(
            buildQueryMap(null, start, end),
            AvailabilityUserIdsRequestBody(userIds ?: listOf())
        ).availabilityevents
        // The events are cached before the refresh time is stamped, so a read that sees the new
        // timestamp finds the rows already stored.
        database.insert(availabilityEvents)
        timeToLiveRepository.setLastRefreshForAvailability(DateTime.now())
        return availabilityEvents.map {
            AvailabilityEventVM(it)
        }
    }

    private suspend fun getAvailabilitiesFromCache(
        userIds: List<Long>,
        start: DateTime,
        end: DateTime
    ): List<AvailabilityEventVM> {
        val availabilityDao = database.availabilityDao()
        val availabilityEventEntities = availabilityDao.getAllAvailabilities()
        // Joda rejects an end before the start, so a reversed range throws here. Its overlaps is
        // exclusive at touching ends, so an event from 9:00 to 10:00 is dropped for a range of
        // 10:00 to 11:00.
        val range = Interval(start, end)

        // Every cached row is loaded and filtered in memory. Filtering by userId first avoids
        // building view models for other users, and events whose interval is null are dropped.
        val availabilitiesWithUserIds = availabilityEventEntities
            .filter { userIds.contains(it.userId) }
            .map {
                AvailabilityEventVM(it)
            }.filter {
                it.interval()?.overlaps(range) ?: false
            }

        return ArrayList(availabilitiesWithUserIds)
    }

    private suspend fun getAvailabilityFromCacheOrQueryAPI(
        id: Long,
        forceRefresh: Boolean = false
    ): AvailabilityEventVM {
        return if (shouldRefreshSuspend(forceRefresh)) {
            getAvailabilityEventFromAPI(id)
        } else {
            getAvailabilityEventFromCache(id)
        }
    }

    private suspend fun getAvailabilityEventFromAPI(id: Long): AvailabilityEventVM {
        val response = availabilityApi.getAvailabilityEventById(id)
        database.availabilityDao().insert(AvailabilityEventEntity(response.availabilityevent))
        return AvailabilityEventVM(response.availabilityevent)
    }

    /**
     * A cache miss falls through to the API, which also stores the fetched event, so the next
     * lookup by this id hits the cache.
     */
    private suspend fun getAvailabilityEventFromCache(id: Long): AvailabilityEventVM {
        val availability = database.availabilityDao().getAvailabilityByIdSuspend(id)
        availability?.let {
            return AvailabilityEventVM(it)
        } ?: return getAvailabilityEventFromAPI(id)
    }

    private suspend fun createAvailabilityEventOnAPIandCache(availabilityEvent: AvailabilityEventDataModel)
            : AvailabilityEventVM {
        val availability = availabilityApi.createAvailabilityEventSuspend(availabilityEvent).availabilityevent
        database.availabilityDao().insert(AvailabilityEventEntity(availability))
        timeToLiveRepository.setLastRefreshForAvailability(DateTime.now())
        return AvailabilityEventVM(availability)
    }

    private suspend fun updateAvailabilityEventOnAPIandCache(
        eventId: Long,
        availabilityEvent: AvailabilityEventDataModel
    )
            : AvailabilityEventVM {
        val availability = availabilityApi.updateAvailabilityEvent(eventId, availabilityEvent).availabilityevents

        // Only the first returned event is cached.
        availability.firstOrNull()?.let {
            database.availabilityDao().insert(AvailabilityEventEntity(it))
        }

        timeToLiveRepository.setLastRefreshForAvailability(DateTime.now())
        // On an empty response, first() throws NoSuchElementException, after the refresh time has
        // already been stamped.
        return AvailabilityEventVM(availability.first())
    }

    private suspend fun createAvailabilityEventExceptionOnAPIandCache(
        prevEventId: Long,
        availabilityEvent: AvailabilityEventDataModel
    ): List<AvailabilityEventVM> {
        // Every event the API returns for the exception is cached. The refresh time is left
        // unchanged here, unlike the other write paths.
        val newAvailabilityEvents = availabilityApi.createAvailabilityEventException(prevEventId, availabilityEvent).availabilityevents
        newAvailabilityEvents.forEach {
            database.availabilityDao().insert(AvailabilityEventEntity(it))
        }

        return newAvailabilityEvents.map {
            AvailabilityEventVM(it)
        }
    }

    private suspend fun deleteAnAvailabilityOnAPIandCache(id: Long) {
        // The API call comes first; if it throws, the cached row and the refresh time stay as they
        // were.
        availabilityApi.deleteAvailabilityEvent(id)
        database.availabilityDao().deleteById(id)
        timeToLiveRepository.setLastRefreshForAvailability(DateTime.now())
    }

    private suspend fun resetFutureAvailabilitiesOnAPIandCache(): List<AvailabilityEventVM> {
        val availabilities = availabilityApi.resetCurrentUserFutureAvailabilities().availabilityevents
        // Only the events returned by the reset call are written to the cache, and all of them are
        // returned as view models.
        database.insert(availabilities)
        timeToLiveRepository.setLastRefreshForAvailability(DateTime.now())
        return availabilities.map {
            AvailabilityEventVM(it)
        }
    }

    /**
     * includeAll is evaluated on each call. For example, start S, end E and a managing user give
     * {start=S, end=E, include_all=true}. DateTime values are stored as objects, not formatted
     * strings.
     */
    private fun buildQueryMap(
        userIds: List<Long>? = null,
        start: DateTime? = null,
        end: DateTime? = null,
        includeAll: Boolean = currentUser.canManage()
    ): Map<String, Any> {
        val queryMap = mutableMapOf<String, Any>()
        // A null list omits the key entirely; [3, 7] becomes "3,7".
        userIds?.apply { queryMap["user_id"] = this.joinToString(separator = ",") }
        start?.apply { queryMap["start"] = this }
        end?.apply { queryMap["end"] = this }
        queryMap["include_all"] = includeAll

        return queryMap
    }
}
