/*
 * Collects one calendar week of shifts, annotations, availability and time off for the current
 * user and groups them by day for the schedule screen. getSchedulerData awaits each source in turn
 * through private suspend helpers that read the week bounds from the range tracker. It wraps the
 * results in a ShiftListableHolder and passes them to toListablesByDateMap, which keys each item
 * by its start of day. The filters field is assigned at the start of each getShifts call and is
 * read only later in that same call. The publish, unpublish and delete methods pass shift ids
 * straight to the API and return its Observable.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.ArrayList
import java.util.NavigableMap
import java.util.TreeMap
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.availability.SingularAvailabilityEventVM
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.shifts.ShiftsRequestBuilder
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase
import com.valnotix.wiw.scheduler.filters.TabType
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.api.AnnotationsApi
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.ShiftIDList
import com.cynovio.core.model.SuccessFailureResponse
import com.cynovio.core.model.TimeOffRequestStatus
import io.reactivex.Observable
import org.joda.time.Duration
import org.joda.time.LocalTime

/**
 * Merges the holder's items into one list and groups them in a date-sorted map keyed by start of
 * day. Items whose day falls outside startOfWeek..endOfWeek, both ends included, are dropped.
 * Availability and time off are added only when their flag is set and the list is not null.
 */
fun ShiftListableHolder.toListablesByDateMap(
    startOfWeek: DateTime,
    endOfWeek: DateTime,
    includeAvailability: Boolean,
    includeTimeOff: Boolean,
    account: Account,
    user: User
): NavigableMap<DateTime, ArrayList<ShiftListable>> {
    val listables = ArrayList<ShiftListable>()
    // Annotations are copied with their start and end re-expressed in the zone returned for the
    // account with a null user; the holder's own objects are left as they were.
    listables.addAll(annotations.map {
        val startDate =
            it.startDate.withZone(DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account)))
        val endDate =
            it.endDate.withZone(DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account)))
        it.copy(startDate = startDate, endDate = endDate)
    })
    listables.addAll(shifts)
    if (includeAvailability) availability?.let { listables.addAll(it) }
    if (includeTimeOff) timeOff?.let { listables.addAll(it) }
    val dateShiftMap = TreeMap<DateTime, ArrayList<ShiftListable>>()
    listables.forEach {
        // Shifts are dated by their start in the zone chosen for account and user, and other items
        // by getDay(). The outer withTimeAtStartOfDay truncates both to midnight, so shifts at
        // 09:00 and 17:00 on the same day share one key.
        val currentDate = if (it is ShiftViewModel) {
            it.getStartDateTimeByAppropriateTZ(account, user)
        } else {
            it.day.withTimeAtStartOfDay()
        }.withTimeAtStartOfDay()
        // isBetweenOrEqual is inclusive, so an item falling exactly on endOfWeek is kept.
        if (currentDate.isBetweenOrEqual(startOfWeek, endOfWeek)) {
            // The first item for a day creates its list and later items append to it, so each day
            // keeps the merge order: annotations, then shifts, then availability, then time off.
            if (dateShiftMap.containsKey(currentDate)) dateShiftMap[currentDate]?.add(it)
            else dateShiftMap[currentDate] = arrayListOf(it)
        }
    }
    return dateShiftMap
}

/**
 * Managers see every shift, and shared shifts are visible when labor share is on. Otherwise the
 * user needs location access; with it, supervisors see the shift whether or not it is published,
 * and others see it only when it is published. Example: a non-supervisor with locations [3] and an
 * unpublished shift at location 3 gets false.
 */
fun User.canViewShift(shift: ShiftViewModel, isLaborShareEnabled: Boolean): Boolean = when {
    canManage() -> true
    shift.isSharedShift() && isLaborShareEnabled -> true
    else -> {
        var isAvailableInAtLeastOneLocation =
            (locations ?: listOf()).isEmpty() || locations?.contains(shift.locationId) ?: false
        canSupervise() && isAvailableInAtLeastOneLocation || isAvailableInAtLeastOneLocation && shift.published
    }
}

/**
 * Inclusive on both ends: true when the time equals start or end.
 */
fun DateTime.isBetweenOrEqual(start: DateTime, end: DateTime): Boolean =
    !(isBefore(start) || isAfter(end))

/**
 * tabType selects which filters tabFiltersUseCase returns, and tracker supplies the week bounds
 * used by every query.
 */
@OpenForTesting
class SchedulerRepository(private val tracker: CalendarRangeTracker,
                          private val api: FullyAuthAPI,
                          private val shiftsRepository: ShiftsRepository,
                          private val annotationsApi: AnnotationsApi,
                          private val availabilityRepository: AvailabilityRepository,
                          private val timeOffRepository: RequestsRepository,
                          private val tagsRepository: TagsRepository,
                          private val user: User,
                          private val account: Account,
                          private val tabType: TabType,
                          private val tabFiltersUseCase: TabSchedulerFiltersUseCase,
                          private val featureRouter: FeatureRouter) {

    // Reading this before the first getShifts call throws UninitializedPropertyAccessException.
    private lateinit var filters: TabSchedulerFilters

    // Time off is always fetched but is mapped in only when includeTimeOff is set; availability is
    // fetched only when its flag is set and is otherwise an empty list.
    suspend fun getSchedulerData(includeAvailability: Boolean = false,
                                 includeTimeOff: Boolean = false): NavigableMap<DateTime, ArrayList<ShiftListable>> {
        val shifts = getShifts()
        val annotations = getAnnotations()
        var availability = emptyList<SingularAvailabilityEventVM>()
        if(includeAvailability) {
            availability = getAvailability()
        }
        val timeoff = getTimeOffRequests()
        val holder = ShiftListableHolder(shifts, annotations , availability, timeoff)

        // withZone keeps the instant and changes only the zone, so the week bounds compare against
        // day keys in the display zone.
        val displayTimezone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))
        val startDate = tracker.startOfWeekDate.withZone(displayTimezone)
        val endDate = tracker.endOfWeekDate.withZone(displayTimezone)
        return holder.toListablesByDateMap(startDate, endDate, includeAvailability = includeAvailability,
                includeTimeOff = includeTimeOff, account = account, user = user)
    }


    private suspend fun getShifts(): List<ShiftViewModel> {

        filters = tabFiltersUseCase(tabType)
        val shiftQuery = getWeekRangeMap()
        // Limits the request to the tracker's week, then adds the tab's filter query parameters to
        // it.
        shiftQuery.withFilters(filters.queryBuilder())

        var shifts = getNonDeletedShiftsUserCanView(shiftQuery)
        // Tags are fetched only when isSMAH() is true; other users get an empty map, so every
        // shift's tagIds is set to null.
        val tagMap = if (user.isSMAH()) {
            tagsRepository.getTagsForShiftsInDateRange(tracker.startOfWeekDate, tracker.endOfWeekDate)
        } else {
            mapOf()
        }

        // Default filters are applied one after another, so a shift must pass all of them.
        filters.defaultShiftFilters.forEach {
            shifts = shifts.filter { item ->
                it(item)
            }
        }


        // Overwrites tagIds on every shift with the ids of its tags, or null when the map has no
        // entry for it.
        shifts.forEach { it.tagIds = tagMap[it.id]?.map {it.id} }

        // User-picked filters are applied last, and only when any are set.
        shifts = if (filters.pickedSchedulerFilters.isNotEmpty) {
            shifts.filter { filters.pickedSchedulerFilters.filterFunction(it) }
        } else {
            // Do not filter anything
            shifts
        }

        return shifts
    }

    private suspend fun getAnnotations(): List<AnnotationViewModel> {
        return getAnnotationsUserCanView()
    }

    private suspend fun getAvailability(): List<SingularAvailabilityEventVM> {
        // Each availability record expands into one VM per event occurrence. The result is sorted
        // by start and then by duration, so two events at 9:00 lasting 1h and 3h come out as 1h
        // first.
        return availabilityRepository.listAvailabilities(listOf(user.id),
                tracker.startOfWeekDate, tracker.endOfWeekDate, true)
                .flatMap { availabilityEvent ->
                    availabilityEvent.events.map { date ->
                        SingularAvailabilityEventVM(
                                availabilityEvent,
                                date.start,
                                date.end
                        )
                    }
                }.sortedWith(compareBy<SingularAvailabilityEventVM> { it.startTime.millis }.thenBy {
                    Duration(
                            it.startTime,
                            it.endTime
                    ).millis
                })
    }

    private suspend fun getTimeOffRequests(): List<SingularTimeOffRequestVM> {
        val weekEventsTimeOffRequests = timeOffRepository.listTimeOffRequestsBetween(tracker.startOfWeekDate, tracker.endOfWeekDate, user.id, true)
                .filter {
                    // Only accepted and pending requests are kept. splitDates yields one entry per
                    // date, each set to local midnight. Entries from the same request share both
                    // sort keys, and sortedWith is stable, so they keep their split order.
                    it.status == TimeOffRequestStatus.ACCEPTED ||
                    it.status == TimeOffRequestStatus.PENDING
                }
                .flatMap { timeOff ->
                    timeOff.splitDates(user).map { date ->
                        SingularTimeOffRequestVM(timeOff, date.toLocalDate().toDateTime(LocalTime.MIDNIGHT))
                    }
                }
                .sortedWith(compareBy<SingularTimeOffRequestVM> { it.vm.startDate.millis }.thenBy {
                    Duration(it.vm.startDate, it.vm.endDate).millis
                })

        return weekEventsTimeOffRequests
    }

    /** Returns shifts that the user can view. */
    private suspend fun getNonDeletedShiftsUserCanView(queryBuilder: ShiftsRequestBuilder): List<ShiftViewModel> {
        // Sorts by start time and then duration before dropping shifts the user cannot view; the
        // labor share flag is read once for each shift.
        return this.shiftsRepository.listShifts(queryBuilder, true)
                .sortedWith(
                        compareBy<ShiftViewModel> { it.startDateTime.millis }
                                .thenBy { Duration(it.startDateTime.millis, it.endDateTime.millis) }
                )
                .filter {
                    user.canViewShift(it, featureRouter.isLaborShareEnabled())
                }
    }

    /** Return annotations that the user can view. */
    private suspend fun getAnnotationsUserCanView(): List<AnnotationViewModel> {
        // The query covers the tracker's week. A null expandedAnnotations gives an empty list
        // rather than a failure.
        val queryOptions = HashMap<String, Any>()
        queryOptions.put("startDate", tracker.startOfWeekDate)
        queryOptions.put("endDate", tracker.endOfWeekDate)

        val annotationListRequest = annotationsApi.listAnnotations(queryOptions)
        return annotationListRequest.expandedAnnotations
                ?.filter { user.canViewAnnotation(it) }
                ?.map { AnnotationViewModel(it) }
                ?: emptyList()
    }

    // Base request for the tracker's week with includeObjects set; getShifts adds the tab filters
    // to it.
    private fun getWeekRangeMap(): ShiftsRequestBuilder {
        return ShiftsRequestBuilder()
                .startDate(tracker.startOfWeekDate)
                .endDate(tracker.endOfWeekDate)
                .includeObjects()

    }

    fun deleteShifts(ids: List<Long>): Observable<SuccessFailureResponse> {
        // Ids are sent as one comma-separated string, for example [4, 7] becomes "4,7".
        return api.deleteShiftsV2(ids.joinToString(","))
    }

    fun unpublishShifts(ids: List<Long>): Observable<SuccessFailureResponse> {
        // Ids are wrapped in a ShiftIDList body, the same as in publishShifts.
        return api.unpublishShiftsV2(ShiftIDList(ids))
    }

    fun publishShifts(ids: List<Long>): Observable<SuccessFailureResponse> {
        return api.publishShiftsV2(ShiftIDList(ids))
    }

}
