/*
 * Drives a screen that creates or edits one time sheet entry. The view passes each pick (employee,
 * schedule, job site, position, date, notes) to a setter. The setter writes the choice into both
 * the outgoing UserTime and the editable view model, then renders a one-field view state. In and
 * out times and break edits arrive as events on the shared RxBus2 stream and are turned back into
 * renders. saveTimeSheetEntry merges date and time fields into the entry, then either asks the
 * view to confirm, updates an existing entry or creates a new one, and saves unpaid breaks against
 * the entry's id. attachView must come first; saveState and restoreState carry the fields across
 * recreation under matching Bundle keys.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.shiftbreaks.BreakLengthPickerDialogFragment
import com.valnotix.wiw.shiftbreaks.BreakReminderBottomDialogFragment
import com.valnotix.wiw.shiftbreaks.ShiftBreakRecyclerViewAdapter
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.ui.widget.InTimePickerDialogFragment
import com.valnotix.wiw.ui.widget.LegacyOutTimePickerDialogFragment
import com.cynovio.core.model.Location
import com.cynovio.core.model.Position
import com.cynovio.core.model.Site
import com.cynovio.core.model.UpdateUserTimeResponse
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.model.UserTime
import com.cynovio.core.model.shiftbreaks.ShiftBreakDM
import com.cynovio.core.util.ColorUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.Minutes

/**
 * editableTimeSheetVM holds the entry as the screen shows it; throughout the class, a timeId of 0
 * selects create rather than update. entryPoint is only compared in shouldShowUnsavedEntryDialog
 * and sent with the save event.
 */
class TimeSheetEntryCreatePresenter(
    private val featureRouter: FeatureRouter,
    private val repository: TimeSheetRepository,
    private val sitesRepository: SitesRepository,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val mercuryLogger: MercuryLogger,
    private val loggedInUser: User,
    var entryPoint: String,
    private var editableTimeSheetVM: TimeSheetEntryVM? = TimeSheetEntryVM()
) {

    /**
     * Null until attachView; every render goes through ?. so calls made before then do nothing
     * visible.
     */
    private var view: TimeSheetEntryCreateView? = null
    /**
     * Every network and bus subscription is added here so that detachView can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Request body built up by the setters; an id of 0 means not chosen, which addLocation,
     * addPosition and addJobSite test before opening a picker.
     */
    var newTimeSheetEntry = UserTime()
    /**
     * Last schedule picked in this session; it is not written to the Bundle, so after restoreState
     * addJobSite falls back to the VM's schedule.
     */
    private var location: Location? = null
    /**
     * Times and dates are kept apart and only merged into DateTimes at save time; a null endTime
     * or endDate saves an entry with no end.
     */
    var startTime: LocalTime? = null
    var endTime: LocalTime? = null
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null

    /**
     * With a Bundle, state comes only from restoreState and the seeding from the VM below is
     * skipped. Both bus listeners are subscribed on every call, so each attach must be paired with
     * detachView or every event would be handled twice.
     */
    fun attachView(view: TimeSheetEntryCreateView, savedState: Bundle?) {
        this.view = view

        if (savedState != null) {
            restoreState(savedState)
        } else {
            if (editableTimeSheetVM?.timesUser != null) {
                // Without a user on the VM the screen renders a loading error, since the location
                // and position pickers depend on a user id.
                setUser(editableTimeSheetVM?.timesUser)
            } else {
                view.render(
                    TimeSheetEntryCreateViewState(
                        displayTimeSheetEntryLoadingError = true
                    )
                )
            }
            if (featureRouter.isUnpaidBreaksEnabled()) {
                // Only an existing entry with a non-zero timeId starts with its stored breaks; a
                // new one starts with an empty list. A null VM also compares unequal to 0L and
                // takes the first branch.
                val showBreaks = editableTimeSheetVM?.timeId != 0L
                if (showBreaks) {
                    view.render(
                        TimeSheetEntryCreateViewState(
                            displayUnpaidBreaks = editableTimeSheetVM?.shiftBreaks?.toMutableList()
                        )
                    )
                } else if (!showBreaks) {
                    view.render(
                        TimeSheetEntryCreateViewState(
                            displayUnpaidBreaks = ArrayList()
                        )
                    )
                }
            }
            // Same test as for breaks: a non-zero timeId means editing, so the stored values are
            // copied into the fields.
            if (editableTimeSheetVM?.timeId != 0L) {
                displayEditableTimeEntry()
            }
        }
        listenForTimePickerEvents()
        listenForBreakEvents()
    }

    /**
     * Copies the VM into the local time and date fields and into the request body, mapping missing
     * objects to id 0, so a save with no further changes resends the stored values. The schedule's
     * id becomes locationId.
     */
    private fun displayEditableTimeEntry() {
        startTime = editableTimeSheetVM?.startTime
        endTime = editableTimeSheetVM?.endTime
        startDate = editableTimeSheetVM?.startDate
        endDate = editableTimeSheetVM?.endDate
        newTimeSheetEntry.positionId = editableTimeSheetVM?.position?.id ?: 0
        newTimeSheetEntry.siteId = editableTimeSheetVM?.jobSite?.id ?: 0
        newTimeSheetEntry.locationId = editableTimeSheetVM?.schedule?.id ?: 0
        newTimeSheetEntry.notes = editableTimeSheetVM?.notes
        newTimeSheetEntry.userId = editableTimeSheetVM?.timesUser?.id ?: 0
        newTimeSheetEntry.id = editableTimeSheetVM?.timeId ?: 0

        view?.render(
            TimeSheetEntryCreateViewState(
                displayingRestoredEntry = editableTimeSheetVM
            )
        )
    }

    /**
     * Updates the id but not the view; showUser adds the render. A null user resets the id to 0,
     * which makes addLocation and addPosition show the employee-first hint, while the VM keeps its
     * previous user.
     */
    fun setUser(user: User?) {
        if (user != null) {
            newTimeSheetEntry.userId = user.id
            editableTimeSheetVM?.timesUser = user
        } else {
            newTimeSheetEntry.userId = 0
        }
    }

    fun showUser(user: User?) {
        if (user != null) {
            setUser(user)
            view?.render(TimeSheetEntryCreateViewState(user = user))
        }
    }

    /**
     * A positive id is looked up asynchronously, and the body, VM and view change only when the
     * result arrives. Zero or a negative id clears the site and shows the add-site hint.
     */
    fun setJobSite(siteId: Long) {
        if (siteId > 0) {
            val disposable = sitesRepository.getSiteSingleById(siteId)
                .compose(schedulerProviderV2.singleScheduler<SiteVM>())
                .subscribe({ siteVM, error ->
                    if (error != null) {
                        // The two-argument subscribe receives either a value or an error, so at
                        // most one of these branches runs per result.
                        view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = error))
                    }

                    if (siteVM != null) {
                        newTimeSheetEntry.siteId = siteVM.id
                        // The VM and view take the older Site model, built by toLegacySite at the
                        // end of this class.
                        editableTimeSheetVM?.jobSite = siteVM.toLegacySite()
                        view?.render(TimeSheetEntryCreateViewState(jobSite = siteVM.toLegacySite()))
                    }
                })
            compositeDisposable.add(disposable)
        } else {
            newTimeSheetEntry.siteId = 0
            editableTimeSheetVM?.jobSite = null
            view?.render(TimeSheetEntryCreateViewState(displayAddJobSiteHint = true))
        }
    }

    /**
     * The Location is kept locally too so addJobSite can pass it to the site picker; null clears
     * all three places and shows the add-schedule hint.
     */
    fun setSchedule(location: Location?) {
        this.location = location
        if (location != null) {
            newTimeSheetEntry.locationId = location.id
            editableTimeSheetVM?.schedule = location
            view?.render(TimeSheetEntryCreateViewState(schedule = location))
        } else {
            newTimeSheetEntry.locationId = 0
            editableTimeSheetVM?.schedule = null
            view?.render(TimeSheetEntryCreateViewState(displayAddScheduleHint = true))
        }
    }

    /**
     * Same pattern as setSchedule: a value fills body, VM and view, and null resets the id to 0
     * and shows the hint.
     */
    fun setPosition(position: Position?) {
        if (position != null) {
            newTimeSheetEntry.positionId = position.id
            editableTimeSheetVM?.position = position
            view?.render(TimeSheetEntryCreateViewState(position = position))
        } else {
            newTimeSheetEntry.positionId = 0
            editableTimeSheetVM?.position = null
            view?.render(TimeSheetEntryCreateViewState(displayAddPositionHint = true))
        }
    }

    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        // The date starts from today and has year, month and day replaced, so month is Joda's
        // 1-based month of year.
        startDate = LocalDate().withYear(year).withMonthOfYear(month).withDayOfMonth(dayOfMonth)
        // endDate is derived from the times known at this moment: start 22:00 and end 06:00 is
        // overnight, so endDate is the day after startDate, while 09:00 to 17:00 keeps the same
        // day.
        if (isOvernightTimeEntry()) {
            endDate = startDate?.plusDays(1)
        } else {
            endDate = startDate
        }
        view?.render(TimeSheetEntryCreateViewState(updatedDate = true))
    }

    /**
     * True only when both times are set and the end is earlier on the clock; equal times do not
     * count as overnight.
     */
    private fun isOvernightTimeEntry(): Boolean = endTime != null && startTime != null && endTime!!.isBefore(startTime)

    fun setNotes(notes: String) {
        newTimeSheetEntry.notes = notes
        editableTimeSheetVM?.notes = notes
    }

    /**
     * Pickers are gated in order: employee before schedule and position, schedule before job site.
     */
    fun addLocation() {
        if (newTimeSheetEntry.userId != 0L) {
            view?.render(TimeSheetEntryCreateViewState(displayLocationPickerForUser = editableTimeSheetVM?.timesUser))
        } else {
            view?.render(TimeSheetEntryCreateViewState(displayEmployeeFirstHint = true))
        }
    }

    fun addJobSite() {
        if (newTimeSheetEntry.locationId != 0L) {
            // location is null after a restore because it is not saved, so the VM's schedule fills
            // in.
            view?.render(TimeSheetEntryCreateViewState(displayJobSitePickerForSchedule = location ?: editableTimeSheetVM?.schedule))
        } else {
            view?.render(TimeSheetEntryCreateViewState(displayScheduleFirstHint = true))
        }
    }

    fun addPosition() {
        if (newTimeSheetEntry.userId != 0L) {
            view?.render(TimeSheetEntryCreateViewState(displayPositionPickerForUser = editableTimeSheetVM?.timesUser))
        } else {
            view?.render(TimeSheetEntryCreateViewState(displayEmployeeFirstHint = true))
        }
    }

    fun addEndTime() {
        // Missing start fields are checked with both absent first, then only the time; a set time
        // with no date still opens the out-time picker.
        if (startTime == null && startDate == null) {
            view?.render(TimeSheetEntryCreateViewState(displayStartTimeAndDateFirstHint = true))
        } else if (startTime == null) {
            view?.render(TimeSheetEntryCreateViewState(displayStartTimeFirstHint = true))
        } else {
            view?.render(TimeSheetEntryCreateViewState(displayOutTimePicker = true))
        }
    }

    fun addStartTime() {
        // The in-time picker requires a date first.
        if (startDate == null) {
            view?.render(TimeSheetEntryCreateViewState(displayDateFirstHint = true))
        } else {
            view?.render(TimeSheetEntryCreateViewState(displayInTimePicker = true))
        }
    }

    /**
     * Runs from doOnSuccess, before the success handler calls directAfterSaving, so
     * hasModifiedTimeSheetEntry still compares against the VM's end values from before this save.
     * timeChanged is sent as the string yes or no.
     */
    private fun logMercuryEvent() {
        val afterChange = if (hasModifiedTimeSheetEntry()) "yes" else "no"
        mercuryLogger.logEvent(
            EventType.Gesture, AppComponent.Attendance
        ) {
            target("timeEntrySaved")
            userRole(loggedInUser.role.friendlyName)
            screen("timeSheetEntry")
            annotations(HashMap<String, Any?>().apply {
                put("timeChanged", afterChange)
                put("entryPoint", entryPoint)
            })
        }
    }

    /**
     * Looks only at the end time and end date; start changes never count.
     */
    private fun hasModifiedTimeSheetEntry(): Boolean {
        // No entry has been made
        if (editableTimeSheetVM == null) {
            return false
        }

        // If they did create an open end time or they changed the end time
        if (editableTimeSheetVM?.endTime == null && (endTime != null || endDate != null)) {
            return true
        }

        // if the end time or dates has changed
        if (editableTimeSheetVM?.endTime != null && endDate != null && endTime != null) {
            // Each end is built by replacing the time and then the date of the current instant, so
            // only the end's date and time decide equality: a stored 17:00 and a new 17:00 on the
            // same end date compare equal and return false.
            val newEndDate = DateTime().withTime(endTime).withDate(endDate)
            val oldEndDate = DateTime()
                .withTime(editableTimeSheetVM?.endTime)
                .withDate(editableTimeSheetVM?.endDate)
            return oldEndDate != newEndDate
        } else if (endTime == null && endDate == null && editableTimeSheetVM?.endTime != null) {
            return true
        }

        return false
    }

    fun saveTimeSheetEntry() {
        // Start and end are rebuilt from the separate fields on every call, so the latest picker
        // values win over anything copied into the body earlier. An end is sent only when both its
        // time and date are set.
        newTimeSheetEntry.startTime = DateTime().withTime(startTime).withDate(startDate)
        if (endTime != null && endDate != null) {
            newTimeSheetEntry.endTime = DateTime().withTime(endTime).withDate(endDate)
        } else {
            newTimeSheetEntry.endTime = null
        }
        // Checked before any request, so when it is true nothing is sent and the view shows its
        // dialog instead.
        if (shouldShowUnsavedEntryDialog()) {
            view?.render(TimeSheetEntryCreateViewState(displayUnsavedEntryDialog = true))
        } else if (editableTimeSheetVM?.timeId != 0L) {
            newTimeSheetEntry.id =
                editableTimeSheetVM?.timeId ?: 0
            if (featureRouter.isUnpaidBreaksEnabled()) {
                // For an existing entry the id is already known, so breaks are saved alongside the
                // update request.
                saveShiftBreaks()
            }
            compositeDisposable.add(
                repository.updateUserTime(newTimeSheetEntry)
                    .compose(schedulerProviderV2.singleScheduler<UpdateUserTimeResponse>())
                    .doOnSuccess { logMercuryEvent() }
                    .subscribe(
                        { updatedUserTimeResponse ->
                            val isCreatingEndTime =
                                updatedUserTimeResponse.time.endTime != null && editableTimeSheetVM?.endDate == null
                            // An end counts as newly created when the server's copy has one and
                            // the VM had no end date before this save; directAfterSaving then
                            // overwrites the VM's dates.
                            directAfterSaving(updatedUserTimeResponse.time, isCreatingEndTime)
                        },
                        {
                            view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                        }
                    )
            )
        } else {
            // A zero timeId means the entry does not exist yet, so breaks wait for the id the
            // server returns.
            createNewUserTimeAndShiftBreaks(newTimeSheetEntry)
        }
    }

    /**
     * Runs three independent streams: new breaks through createShiftBreaks, then updates and
     * deletions from the view's lists. They are not ordered against each other or against
     * updateUserTime, and any failure only renders an error.
     */
    private fun saveShiftBreaks() {
        createShiftBreaks(newTimeSheetEntry.id)

        compositeDisposable.add(
            Observable.fromIterable(view?.updatedShiftBreaks)
                .flatMapSingle {
                    // flatMapSingle runs the update requests concurrently and toList waits for all
                    // of them; the first error ends the stream.
                    repository.updateShiftBreak(it)
                        .compose(schedulerProviderV2.singleScheduler<ShiftBreakDM>())
                }
                .toList()
                .subscribe(
                    {
                        // the updated breaks are not used further
                    },
                    {
                        view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                    }
                )
        )

        compositeDisposable.add(
            Observable.fromIterable(view?.deletedShiftBreaks)
                .flatMap {
                    // Deletes are merged with flatMap under the app scheduler rather than the
                    // single scheduler used for creates and updates.
                    repository.deleteShiftBreak(it)
                        .compose(schedulerProviderV2.appScheduler())
                }
                .subscribe(
                    {
                        // the delete results are not used further
                    },
                    {
                        view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                    }
                )
        )
    }

    private fun createNewUserTimeAndShiftBreaks(newUserTime: UserTime) {
        compositeDisposable.add(
            repository.createUserTime(newUserTime)
                .compose(schedulerProviderV2.singleScheduler<UpdateUserTimeResponse>())
                .doOnSuccess { logMercuryEvent() }
                .subscribe({ createUserTimeResponse ->
                    editableTimeSheetVM?.timeId = createUserTimeResponse.time.id
                    if (featureRouter.isUnpaidBreaksEnabled()) {
                        // Breaks need the new entry's id, so they are created only inside this
                        // success handler.
                        createShiftBreaks(createUserTimeResponse.time.id)
                    }
                    // For a new entry, having any end at all counts as creating the end time.
                    directAfterSaving(createUserTimeResponse.time, newUserTime.endTime != null)
                }, {
                    view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                })
        )
    }

    /**
     * Stamps every break the view lists as created with timeId before sending, which changes the
     * view's own objects. The requests run concurrently, and the list is assigned inside the
     * subscription callback.
     */
    private fun createShiftBreaks(timeId: Long): List<ShiftBreakDM> {
        // A null view yields no breaks to create.
        val shiftBreaksToCreate = view?.createdShiftBreaks ?: ArrayList()

        for (shiftBreak in shiftBreaksToCreate) {
            shiftBreak.timeId = timeId
        }

        var createdShiftBreaks: MutableList<ShiftBreakDM> = ArrayList()

        compositeDisposable.add(
            Observable.fromIterable(shiftBreaksToCreate)
                .flatMapSingle {
                    repository.createUnpaidShiftBreak(it)
                        .compose(schedulerProviderV2.singleScheduler<ShiftBreakDM>())
                }
                .toList()
                .subscribe(
                    {
                        createdShiftBreaks = it
                    },
                    {
                        view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                    }
                )
        )

        return createdShiftBreaks
    }

    /**
     * Shares the app-wide RxBus2 stream with listenForTimePickerEvents. Each check matches one
     * event type and forwards its break to the view, which holds the lists read at save time.
     */
    private fun listenForBreakEvents() {
        compositeDisposable.add(
            RxBus2.toObservable().subscribe(
                { any ->
                    if (any is BreakLengthPickerDialogFragment.CreateBreakLengthDialogEvent) {
                        view?.render(TimeSheetEntryCreateViewState(createdShiftBreakLength = any.shiftBreak))
                    }

                    if (any is BreakLengthPickerDialogFragment.UpdateBreakLengthDialogEvent) {
                        view?.render(TimeSheetEntryCreateViewState(updatedShiftBreakLength = any.shiftBreak))
                    }

                    if (any is ShiftBreakRecyclerViewAdapter.DeleteShiftBreakEvent) {
                        view?.render(TimeSheetEntryCreateViewState(deletedShiftBreak = any.shiftBreak))
                    }

                    if (any is ShiftBreakRecyclerViewAdapter.ShowBreakLengthPickerDialogEvent) {
                        view?.render(TimeSheetEntryCreateViewState(editExistingBreakLength = any.shiftBreak))
                    }

                    if (any is BreakReminderBottomDialogFragment.ShiftBreakAuditCreateEvent) {
                        // Closing the break reminder leads to the same audited-entry render that
                        // saving uses when no reminder is shown.
                        view?.render(TimeSheetEntryCreateViewState(displayAuditedTimesheetEntry = editableTimeSheetVM))
                    }
                },
                {
                    view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                }
            )
        )
    }

    private fun listenForTimePickerEvents() {
        compositeDisposable.add(
            RxBus2.toObservable().subscribe(
                { any ->
                    if (any is InTimePickerDialogFragment.SetInTimeDialogEvent) {
                        // Only startTime changes; endDate is not recomputed, so the overnight rule
                        // in setDate applies only to times picked before the date.
                        startTime = any.localTime
                        view?.render(TimeSheetEntryCreateViewState(updatedInTime = any.localTime))
                    }

                    if (any is LegacyOutTimePickerDialogFragment.SetOutTimeDialogEvent) {
                        // The out-time event carries its own end date, so here endDate comes from
                        // the picker rather than from setDate.
                        endTime = any.endTime
                        endDate = any.endDate
                        view?.render(TimeSheetEntryCreateViewState(updatedOutTime = any.endTime))
                    }
                },
                {
                    view?.render(TimeSheetEntryCreateViewState(displaySomethingWentWrongError = it))
                }
            )
        )
    }

    fun detachView() {
        // clear() disposes every subscription but keeps the container usable, so a later
        // attachView can subscribe again.
        compositeDisposable.clear()
    }

    /**
     * Each key is written only when its value is set, and restoreState checks containsKey, so
     * absent values keep their defaults on the new presenter. The keys must match restoreState
     * exactly.
     */
    fun saveState(outState: Bundle) {
        editableTimeSheetVM?.let {
            outState.putParcelable("TimeSheetEntryVM", it)
        }
        outState.putParcelable("UserTime", newTimeSheetEntry)
        if (endTime != null) {
            outState.putSerializable("end time", endTime)
        }
        if (startTime != null) {
            outState.putSerializable("start time", startTime)
        }
        if (endDate != null) {
            outState.putSerializable("end date", endDate)
        }
        if (startDate != null) {
            outState.putSerializable("start date", startDate)
        }
    }

    /**
     * True only for entries opened from a push notification whose end was changed.
     */
    fun shouldShowUnsavedEntryDialog(): Boolean =
        entryPoint.isNotEmpty() && entryPoint == entryPointPushNotification && hasModifiedTimeSheetEntry()

    /**
     * Copies the current times into the VM so later comparisons start from the saved values; with
     * no user on the VM nothing is rendered.
     */
    private fun directAfterSaving(userTime: UserTime, isCreatingEndTime: Boolean) {
        editableTimeSheetVM?.endDate = endDate
        editableTimeSheetVM?.endTime = endTime
        editableTimeSheetVM?.startTime = startTime
        editableTimeSheetVM?.startDate = startDate
        editableTimeSheetVM?.timesUser?.let {
            // savedTimesheetEntry is rendered when the audit check passes; for example 09:00 to
            // 12:30 is 210 minutes and passes, while 09:00 to 12:29 falls short and takes the
            // audited-entry render.
            if (shouldShowBreakAuditBottomSheet(it, isCreatingEndTime, userTime)) {
                view?.render(TimeSheetEntryCreateViewState(savedTimesheetEntry = userTime))
            } else {
                view?.render(TimeSheetEntryCreateViewState(displayAuditedTimesheetEntry = editableTimeSheetVM))
            }
        }
    }

    // Only for the logged-in user's own entries of at least 210 minutes that just got an end time
    private fun shouldShowBreakAuditBottomSheet(
        aUser: User,
        isCreatingEndTime: Boolean,
        userTime: UserTime
    ) = featureRouter.isPaidBreakRemindersEnabled(aUser)
            && aUser.id == loggedInUser.id
            && isCreatingEndTime
            && userTime.endTime != null
            && Minutes.minutesBetween(userTime.startTime, userTime.endTime).minutes >= 210

    /**
     * Reads the keys saveState writes; a missing UserTime parcel falls back to an empty entry.
     */
    private fun restoreState(savedState: Bundle) {
        if (savedState.containsKey("UserTime")) {
            newTimeSheetEntry = savedState.getParcelable<UserTime>("UserTime") ?: UserTime()
        }

        if (savedState.containsKey("TimeSheetEntryVM")) {
            // Replaces the VM from the constructor, so later setters write to the restored copy.
            editableTimeSheetVM = savedState.getParcelable("TimeSheetEntryVM")
        }

        if (savedState.containsKey("start time")) {
            startTime = savedState.getSerializable("start time") as LocalTime
        }

        if (savedState.containsKey("end time")) {
            endTime = savedState.getSerializable("end time") as LocalTime
        }

        if (savedState.containsKey("end date")) {
            endDate = savedState.getSerializable("end date") as LocalDate
        }

        if (savedState.containsKey("start date")) {
            startDate = savedState.getSerializable("start date") as LocalDate
        }

        // The separate fields are copied into the VM so the restored-entry render shows picked
        // times, including ones not yet saved.
        editableTimeSheetVM?.startDate = startDate
        editableTimeSheetVM?.endDate = endDate
        editableTimeSheetVM?.startTime = startTime
        editableTimeSheetVM?.endTime = endTime

        if (featureRouter.isUnpaidBreaksEnabled()) {
            var shiftBreaks = ArrayList<ShiftBreakDM>()
            // Breaks come from their own key; with none present an empty list is rendered.
            if (savedState.containsKey("ShiftBreaks::ShiftBreak")) {
                shiftBreaks = savedState.getParcelableArrayList("ShiftBreaks::ShiftBreak") ?: ArrayList()
            }
            view?.render(TimeSheetEntryCreateViewState(displayUnpaidBreaks = shiftBreaks.toMutableList()))
        }

        view?.render(
            TimeSheetEntryCreateViewState(
                displayingRestoredEntry = editableTimeSheetVM
            )
        )
    }

    /**
     * Maps a SiteVM onto the Site model: missing latitude and longitude become 0f, missing
     * coordinates a two-element array of zeros, and the color string is parsed with ColorUtils.
     */
    private fun SiteVM.toLegacySite(): Site = Site().apply {
        id = this@toLegacySite.id
        accountId = this@toLegacySite.accountId
        locationId = this@toLegacySite.locationId
        name = this@toLegacySite.name
        color = ColorUtils.parseColorString(this@toLegacySite.color)
        latitude = this@toLegacySite.latitude ?: 0f
        longitude = this@toLegacySite.longitude ?: 0f
        address = this@toLegacySite.address
        description = this@toLegacySite.description
        coordinates = this@toLegacySite.coordinates ?: FloatArray(2)
        isDeleted = this@toLegacySite.isDeleted
    }
}
