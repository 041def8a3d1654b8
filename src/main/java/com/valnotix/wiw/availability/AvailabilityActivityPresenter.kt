/*
 * Drives an availability screen: attachView restores or computes a fetch range and a one-month
 * list range, then refreshAvailabilities loads events for one user through the repository on a
 * coroutine scope and pushes them to the view on the main context. The fetched events are kept in
 * `events`, and createCalendarEvents turns them into available and unavailable dates in the
 * account's timezone, expanding recurrences. updateMonth moves both ranges as the user pages
 * months and fetches again at a two-month distance. attachView must run first, because it creates
 * the coroutine scope that the fetch and reset methods launch on.
 */
package com.valnotix.wiw.availability

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import biweekly.util.ICalDate
import com.valnotix.wiw.R
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.TemporalUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Months
import timber.log.Timber
import kotlin.math.abs

class AvailabilityActivityPresenter(
    private val loggedInUser: User,
    private val appPreferences: AppPreferences,
    private val account: Account,
    private val repository: AvailabilityRepository,
    private val apiEnvironment: APIEnvironment,
    val contextProvider: CoroutineContextProvider,
) {
    private var isEmployeeOnboarding = false
    /**
     * Day-of-week number taken from the account's schedule for the current date, or Monday when
     * settings or schedule are missing.
     */
    internal val startOfWeek: Int =
        account.settings?.schedule?.getStartOfWeek(DateTime.now())?.dayOfWeek ?: DateTimeConstants.MONDAY
    private val disposables = CompositeDisposable()
    internal var view: AvailabilityActivityView? = null
    /**
     * Query bounds limit what is fetched and how far recurrences are expanded.
     */
    private var queryStart: DateTime? = null
    private var queryEnd: DateTime? = null
    /**
     * List bounds cover one calendar month and drive the list and reset fetches.
     */
    private var listStart: DateTime? = null
    private var listEnd: DateTime? = null

    /**
     * Null means the logged-in user's availability is shown and fetched.
     */
    private var editableUserId: Long? = null
    /**
     * Stays true unless a restored editable user has a different id from the logged-in user.
     */
    private var canReset = true
    /**
     * Last fetched events, reused by updateMonth to refresh the list without fetching.
     */
    internal var events: List<AvailabilityEventVM> = emptyList()
    /**
     * Set only in attachView; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    fun attachView(view: AvailabilityActivityView, savedState: Bundle?) {
        this.view = view
        scope = contextProvider.defaultScope()
        isEmployeeOnboarding = savedState?.getBoolean(EMPLOYEE_ONBOARDING_FLAG) ?: false
        // While onboarding, saved ranges are ignored and the ranges start from the current month.
        if (savedState != null && !isEmployeeOnboarding) {
            queryStart = savedState.getSerializable(START_VALUE) as DateTime?
            queryEnd = savedState.getSerializable(END_VALUE) as DateTime?
            listStart = savedState.getSerializable(LIST_START_VALUE) as DateTime?
            listEnd = savedState.getSerializable(LIST_END_VALUE) as DateTime?

            if (queryStart == null) {
                // With no saved query start, both ranges are rebuilt from now, replacing any
                // restored list bounds.
                setQueryRange(DateTime.now())
                setListRange(DateTime.now())
            }

            // Requires an EditableUser saved under EDITABLE_USER; a missing value fails this
            // non-null cast.
            val editableUser = savedState.getParcelable<Parcelable>(EDITABLE_USER) as EditableUser
            editableUserId = editableUser.id

            val userName = savedState.getParcelable<EditableUser>(EDITABLE_USER)?.fullName ?: ""
            // Title is the saved user's full name, otherwise a string resource read through the
            // view cast to Activity.
            val defaultTitle = if (savedState.getParcelable<EditableUser>(EDITABLE_USER) != null) {
                (savedState.getParcelable<Parcelable>(EDITABLE_USER) as EditableUser).fullName
            } else {
                (view as Activity).getString(R.string.availability_title)
            }

            // Reset is allowed only when the user being edited is the logged-in user.
            canReset = (savedState.getParcelable<EditableUser>(EDITABLE_USER) ?: EditableUser()).id == loggedInUser.id

            view.setupTitleAndMenu(userName, defaultTitle!!)
        } else {
            setQueryRange(DateTime.now())
            setListRange(DateTime.now())
        }

        view.showList()
        if (isEmployeeOnboarding) {
            view.showEmployeeOnboardingTooltip()
        }

        // The list is shown before the first fetch, which fills it when it completes.
        refreshAvailabilities()
    }

    fun detachView() {
        disposables.clear()
        // Clearing the view makes later results from running coroutines fall through the null-safe
        // view calls.
        view = null
    }

    fun saveState(outState: Bundle) {
        // Stores the four range bounds as Serializable under the keys attachView reads back.
        outState.putSerializable(LIST_START_VALUE, listStart)
        outState.putSerializable(LIST_END_VALUE, listEnd)
        outState.putSerializable(START_VALUE, queryStart)
        outState.putSerializable(END_VALUE, queryEnd)
    }

    fun onStart() {
        view?.showCalendar(startOfWeek)
    }

    fun refreshAvailabilities() {
        view?.toggleProgressVisibility(true)

        // The fetch is skipped unless both query bounds are set.
        if (queryStart != null && queryEnd != null) {
            scope.launch {
                runCatching {
                    val userId = editableUserId ?: loggedInUser.id
                    repository.listAvailabilities(listOf(userId), queryStart!!, queryEnd!!, true)
                }.onFailure {
                    timber.log.Timber.e(it, "Error fetching availability events.")
                }.onSuccess { availabilityEvents ->
                    events = availabilityEvents
                    // View updates are switched to the main context, so createCalendarEvents runs
                    // there too.
                    withContext(contextProvider.main) {
                        view?.toggleProgressVisibility(false)
                        val (avaIds, unavaIds) = createCalendarEvents()
                        view?.refreshCalendarEvents(avaIds, unavaIds)
                        view?.refreshList(availabilityEvents)
                    }
                }.onFailure {
                    withContext(contextProvider.main) {
                        view?.toggleProgressVisibility(false)
                        view?.showApiError(it)
                    }
                }
            }
        }
    }

    fun setQueryRange(start: DateTime?) {
        // Joda treats a null start as now. Example: start 2024-03-15 gives queryStart 2024-02-01
        // 00:00 and queryEnd 2024-04-30 23:59:59, covering the previous, current and next month.
        queryStart = DateTime(start).withDayOfMonth(1).withTimeAtStartOfDay().minusMonths(1)

        queryEnd = LocalDate(start).plusMonths(1).dayOfMonth().withMaximumValue().toDateTime(
            LocalTime()
        ).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
    }

    private fun setListRange(start: DateTime) {
        // Example: 2024-03-15 gives listStart 2024-03-01 00:00 and listEnd 2024-04-01 00:00.
        listStart = start.withDayOfMonth(1).withTimeAtStartOfDay()
        listEnd = listStart?.plusMonths(1)
    }

    fun canReset(): Boolean {
        return canReset
    }

    fun getListRange(): Pair<DateTime, DateTime> {
        // Without a stored list range, a month starting now is returned.
        if (listStart == null || listEnd == null) return DateTime.now() to DateTime.now().plusMonths(1)
        return listStart!! to listEnd!!
    }

    /**
     * Return pair of Lists.  First is list of LocalDates that represent "Available" dates, and
     * second is a list of LocalDates that represent "Unavailable" dates.  We return [LocalDate]s
     * because we want to present "Available" and "Unavailable" dates in the relative to the
     * Account's/User's timezone (UTC time shift problem).
     */
    internal fun createCalendarEvents(): Pair<List<LocalDate>, List<LocalDate>> {
        val avaDates = mutableListOf<LocalDate>()
        val unavaDates = mutableListOf<LocalDate>()

        val appropriateTimeZone = TemporalUtils.getAppropriateTimeZone(loggedInUser, account)

        events.forEach { event ->

            if (event.recurrenceString == null) { // There is no recurrence.  We can add this easily.
                // A single event counts on its start date in the chosen zone; every type except
                // UNAVAILABLE is treated as available.
                val localDate = event.startTime.withZone(appropriateTimeZone).toLocalDate() // relative to the current account TZ
                when (event.type) {
                    AvailabilityEventType.UNAVAILABLE -> unavaDates.add(localDate)
                    else -> avaDates.add(localDate)
                }
            } else { // There is a recurrence.  We have to add each date in the sequence.
                // Recurrence dates are generated from the event's start in the account's zone;
                // with no recurrence the event adds nothing.
                val iterator = event.getRecurrence()?.getDateIterator(ICalDate(event.startTime.toDate()), appropriateTimeZone.toTimeZone())

                iterator?.let {
                    while (it.hasNext()) {
                        val utcDate = DateTime(it.next()) // set the calendar to the next date in the recurrence
                        // Stopping at the first date on or after queryEnd ends open-ended
                        // recurrences; there is no lower bound, so dates before queryStart are
                        // also added.
                        if (!utcDate.isBefore(queryEnd)) break
                        val localDate = utcDate.withZone(appropriateTimeZone).toLocalDate() // relative to the current account TZ

                        // Only count dates before queryEnd, and skip dates in the excluded dates list.
                        if (utcDate.isBefore(queryEnd) && !event.getExDates().contains(utcDate)) {
                            when (event.type) {
                                AvailabilityEventType.UNAVAILABLE -> unavaDates.add(localDate)
                                else -> avaDates.add(localDate)
                            }
                        }
                    }
                }
            }
        }

        // Lists may hold the same date more than once when several events fall on one day.
        return avaDates to unavaDates
    }

    fun updateMonth(dateTime: DateTime) {
        // Distances are measured against the old range before setQueryRange replaces it. Example:
        // with the range Feb 1 to Apr 30, paging to Apr 1 gives 2 months from queryStart, so a
        // fetch is started; only a distance of exactly 2 triggers one.
        val monthsApartFromEnd = Months.monthsBetween(queryEnd, dateTime).months
        val monthsApartFromStart = Months.monthsBetween(queryStart, dateTime).months

        setQueryRange(dateTime)
        if (abs(monthsApartFromEnd) == 2 || monthsApartFromStart == 2) { // it's been two months since last refresh.  refresh it all.
            refreshAvailabilities()
        }

        setListRange(dateTime)
        // The list is refreshed at once from cached events, and again when a triggered fetch
        // finishes.
        view?.refreshList(events)
    }

    /**
     * Resetting the Availability periods just clears out the applicant's availability back
     * to default settings.
     */
    fun resetAvailability() {
        view?.toggleProgressVisibility(true)
        scope.launch {
            runCatching {
                // After reset, events are listed over the one-month list range, so the calendar
                // then shows only that month's dates.
                repository.resetAvailability()

                val userId = editableUserId ?: loggedInUser.id
                repository.listAvailabilities(listOf(userId), listStart!!, listEnd!!)
            }.onFailure {
                // A failure hides the spinner and is logged; the later onFailure shows the error
                // on the main context.
                view?.toggleProgressVisibility(false)

                Timber.e(it, "Error resetting availability")
            }.onSuccess { availabilityEvents ->
                events = availabilityEvents
                // Calendar dates are computed on the scope's context before switching to main for
                // the view updates.
                val (avaIds, unavaIds) = createCalendarEvents()

                withContext(contextProvider.main) {
                    view?.toggleProgressVisibility(false)

                    view?.refreshCalendarEvents(avaIds, unavaIds)
                    view?.refreshList(events)
                }
            }.onFailure {
                withContext(contextProvider.main) {
                    view?.showApiError(it)
                }
            }
        }
    }

    fun setEmployeeOnboardingAvailabilitySeen() {
        // Marks the availability step of employee onboarding as done by copying the stored status
        // with setAvailability set.
        appPreferences.setEmployeeOnboardingStatus(appPreferences.getEmployeeOnboardingStatus().copy(setAvailability = true))
    }

    companion object {
        /**
         * Bundle keys shared by saveState and attachView; the onboarding flag and editable user
         * keys are only read here.
         */
        private const val START_VALUE = "DateTime start"
        private const val END_VALUE = "DateTime end"
        private const val LIST_START_VALUE = "list DateTime start"
        private const val LIST_END_VALUE = "list DateTime end"
        private const val EMPLOYEE_ONBOARDING_FLAG = "com.valnotix.wiw.availability.key.employee_onboarding"
        private const val EDITABLE_USER = "com.valnotix.wiw.availability.availability.editable.user"
    }
}
