package com.valnotix.wiw.availability.edit

import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.availability.BiWeeklyUtils
import com.valnotix.wiw.availability.data.AvailabilityRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.User
import com.cynovio.core.model.availability.AvailabilityEventDataModel
import com.cynovio.core.model.availability.AvailabilityEventFrequency
import com.cynovio.core.model.availability.AvailabilityEventType
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Presenter of the screen that adds or edits one availability preference. The EditViewModel in
 * its DataState holds the edited event; pickers and dialogs ride in the DataState as its modal.
 * Saving and deleting go through the repository, after which the screen returns to the calendar
 * with the date to refresh.
 */
class AvailabilityEditPresenter(
    private val contextProvider: CoroutineContextProvider,
    private val repo: AvailabilityRepository,
    private val currentUser: User,
    private val account: Account,
    private val appPreferences: AppPreferences
) : RenderableViewPresenter(contextProvider) {

    private val dataState: DataState?
        get() = state as? DataState

    /**
     * The start picked in the start time picker, kept until the end time is picked.
     */
    private var pendingStartTime: DateTime? = null

    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // A reattached view gets the held state again instead of a new load.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
            return
        }
        val timeZone = getAppropriateTimeZoneFor(currentUser, account)
        val startTime = savedInstanceState?.getSerializable(AvailabilityKeys.AVAILABILITY_START_TIME_KEY) as DateTime?
            ?: DateTime.now()
        val eventId = savedInstanceState?.getLong(AvailabilityKeys.AVAILABILITY_EVENT_ID_KEY, 0L) ?: 0L
        if (eventId <= 0L) {
            updateState(DataState(newEventModel(startTime)))
            return
        }
        view.render(LoadingState(R.string.loading))
        scope.launch {
            runCatching { repo.getAvailabilityById(eventId) }
                .onSuccess { event ->
                    withContext(contextProvider.main) {
                        updateState(DataState(EditViewModel.fromPreviouslySavedEvent(startTime, event, timeZone, is24HourFormat())))
                    }
                }
                .onFailure {
                    Timber.e(it, "Error fetching availability event $eventId")
                    withContext(contextProvider.main) { this@AvailabilityEditPresenter.view?.render(ErrorState(it, true)) }
                }
        }
    }

    /**
     * A new preference starts as a preferred, non-repeating 9:00 to 17:00 on the chosen day, with
     * weekly repeats on that weekday ready if repeating is switched on.
     */
    private fun newEventModel(startTime: DateTime): EditViewModel {
        val timeZone = getAppropriateTimeZoneFor(currentUser, account)
        val start = startTime.withZone(org.joda.time.DateTimeZone.forTimeZone(timeZone)).withTime(9, 0, 0, 0)
        val now = DateTime.now()
        val body = AvailabilityEventDataModel(
            id = 0L,
            accountId = account.id,
            userId = currentUser.id,
            loginId = currentUser.loginId.toString(),
            type = AvailabilityEventType.PREFERRED.value,
            startTime = start,
            endTime = start.plusHours(8),
            allDay = false,
            notes = null,
            recurrence = null,
            recurrenceEnd = null,
            createdAt = now,
            updatedAt = now,
            events = emptyList()
        )
        return EditViewModel.Builder(startTime)
            .candidateEventBody(body)
            .timeZone(timeZone)
            .is24Hr(is24HourFormat())
            .recurrenceFrequency(AvailabilityEventFrequency.WEEKLY)
            .recurrenceDays(listOf(BiWeeklyUtils.getJodaTimeDayToDayOfWeek(start.dayOfWeek)))
            .build()
    }

    fun is24HourFormat(): Boolean = appPreferences.is24HourTime()

    fun canSubmit(): Boolean = dataState?.editModel?.let { it.isNewEvent() || it.hasBeenModified() } ?: false

    fun canDelete(): Boolean = dataState?.editModel?.isNewEvent() == false

    /**
     * Applies a change to the edited event, marks it modified and shows it without a modal.
     */
    private fun edit(change: (EditViewModel) -> Unit) = dataState?.let {
        change(it.editModel)
        it.editModel.setAsModified()
        updateState(it.copy(modalState = null))
    }

    private fun showModal(modalState: ModalState) = dataState?.let { updateState(it.copy(modalState = modalState)) }

    fun clearModal() {
        dataState?.let { updateState(it.copy(modalState = null)) }
    }

    /**
     * The note is kept without a new render, so typing is not interrupted.
     */
    fun onNoteSet(note: String) {
        dataState?.editModel?.let {
            it.setNote(note)
            it.setAsModified()
        }
    }

    fun onRepeatOptionsToggled(isRepeatOn: Boolean) = edit { it.isRepeatOn = isRepeatOn }

    fun onAllDaySet(allDay: Boolean) = edit { it.setAllDay(allDay) }

    fun onUnavailableToWorkSet() = edit { it.setType(AvailabilityEventType.UNAVAILABLE) }

    fun onPreferToWorkSet() = edit { it.setType(AvailabilityEventType.PREFERRED) }

    fun onRepeatDaysSet(days: List<Int>) = edit { model -> model.repeatDays = days.map { DayOfWeek.fromValue(it) } }

    fun onRepeatFrequencySet(position: Int) {
        val frequency = BiWeeklyUtils.fromFreqSelectorPosition(position)
        if (dataState?.editModel?.repeatFrequency != frequency) edit { it.repeatFrequency = frequency }
    }

    fun onSetRepeatEndDateRequest() = dataState?.let {
        showModal(ModalState.RepeatEndDatePickerModalState(it.editModel.getStartTime() ?: DateTime.now()))
    }

    fun onRepeatEndDateSet(endDate: DateTime) = edit { it.setRepeatEndDate(endDate) }

    fun onChangeStartingOnDateRequest() = dataState?.let {
        showModal(ModalState.StartingDateSelectorModalState(DateTime.now().withTimeAtStartOfDay(), it.editModel.getStartTime() ?: DateTime.now()))
    }

    /**
     * monthOfYear comes from the picker, counted from 0. The end moves with the start, so the
     * event keeps its length.
     */
    fun onStartOnDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) = edit { model ->
        val start = model.getStartTime() ?: return@edit
        val end = model.getEndTime() ?: start
        val newStart = start.withDate(year, monthOfYear + 1, dayOfMonth)
        model.setStartTime(newStart)
        model.setEndTime(newStart.plus(end.millis - start.millis))
        model.listDateTime = newStart
        model.setStartOnDateModified()
    }

    fun onChangeStartTimeRequest() = dataState?.let {
        showModal(ModalState.StartTimeRangePickerModalState(it.editModel.getStartTime() ?: DateTime.now()))
    }

    fun onStartTimeSet(hour: Int, minute: Int) = dataState?.let {
        val start = (it.editModel.getStartTime() ?: DateTime.now()).withTime(hour, minute, 0, 0)
        pendingStartTime = start
        showModal(ModalState.EndTimePickerModalState(start))
    }

    /**
     * An end at or before the picked start is taken as the next day.
     */
    fun onEndTimeSet(hour: Int, minute: Int) {
        val start = pendingStartTime ?: return
        pendingStartTime = null
        val end = start.withTime(hour, minute, 0, 0).let { if (it.isAfter(start)) it else it.plusDays(1) }
        edit {
            it.setStartTime(start)
            it.setEndTime(end)
        }
    }

    fun onStartTimeSelectionCancelled() {
        pendingStartTime = null
        clearModal()
    }

    /**
     * Returns true when the exit question is shown, so the screen stays open.
     */
    fun onExitEditScreenRequest(): Boolean {
        val model = dataState?.editModel ?: return false
        if (!model.hasBeenModified()) return false
        showModal(ModalState.ExitOptionsModalState)
        return true
    }

    fun onSaveAvailabilityRequest(note: String) {
        val model = dataState?.editModel ?: return
        model.setNote(note)
        if (model.isRepeatOn && model.isStartTimeAfterRecurrenceEndTime()) {
            view?.render(PreCheckErrorState(R.string.availability_past_date_message))
            return
        }
        // A saved repeating event asks whether the change is for this day or for the series.
        if (model.isPreviouslySavedRepeatEvent()) {
            showModal(ModalState.RepeatEventSaveOptionsModalState(model.listDateTime))
        } else {
            save(model, onlyThisEvent = false)
        }
    }

    fun onUpdateOneEventRequest() = dataState?.editModel?.let { save(it, onlyThisEvent = true) }

    fun onUpdateAllEventsInSeriesRequest() = dataState?.editModel?.let { save(it, onlyThisEvent = false) }

    /**
     * A saved repeating event asks whether to delete this day or the series; any other saved event
     * is deleted at once.
     */
    fun onDeleteEvent() {
        val model = dataState?.editModel ?: return
        if (model.isPreviouslySavedRepeatEvent()) showModal(ModalState.DeleteOptionsModalState) else deleteAllEvents()
    }

    /**
     * Excludes the shown day from the series by adding it to the rule's excluded dates.
     */
    fun deleteOneEvent() {
        val model = dataState?.editModel ?: return
        val original = model.getDataModelFromOriginalEvent() ?: return
        val rule = original.recurrence ?: return
        runRequest(R.string.deleting_progress, model.listDateTime) {
            repo.updateAvailabilityEvent(original.id, original.copy(recurrence = BiWeeklyUtils.addExDateToRRule(rule, model.getExclusionDateTime())))
        }
    }

    fun deleteAllEvents() {
        val model = dataState?.editModel ?: return
        val eventId = model.getEventId() ?: return
        runRequest(R.string.deleting_progress, model.listDateTime) { repo.deleteAvailabilityEvent(eventId) }
    }

    /**
     * The repeat settings become the event's rule, or are cleared when repeating is off. One day
     * of a series is saved as an exception on that day, without a rule.
     */
    private fun save(model: EditViewModel, onlyThisEvent: Boolean) {
        val candidate = model.getCandidateEvent() ?: return
        val body = if (model.isRepeatOn && !onlyThisEvent) {
            candidate.copy(
                recurrence = BiWeeklyUtils.toRRuleString(model.repeatFrequency, model.repeatDays, model.recurrenceEndDateTime, model.getPastExDates()),
                recurrenceEnd = model.recurrenceEndDateTime
            )
        } else {
            candidate.clearRecurrence()
        }.setDateTimesToUtc()
        val eventId = model.getEventId()
        runRequest(R.string.loading, body.startTime) {
            when {
                model.isNewEvent() || eventId == null -> repo.createAvailabilityEvent(body)
                onlyThisEvent -> {
                    val day = model.listDateTime.toLocalDate()
                    val dayStart = body.startTime.withDate(day)
                    repo.createAvailabilityEventException(eventId, body.copy(startTime = dayStart, endTime = dayStart.plus(body.endTime.millis - body.startTime.millis)))
                }
                else -> repo.updateAvailabilityEvent(eventId, body)
            }
        }
    }

    /**
     * Shows the loading dialog while the request runs, then returns to the calendar at refreshDate,
     * or shows the error and keeps the form.
     */
    private fun runRequest(messageId: Int, refreshDate: DateTime, request: suspend () -> Unit) {
        dataState?.let { updateState(it.copy(modalState = null)) }
        view?.render(LoadingState(messageId))
        scope.launch {
            val result = runCatching { request() }
            withContext(contextProvider.main) {
                result
                    .onSuccess { view?.render(ShowRefreshedCalendarScreenState(refreshDate)) }
                    .onFailure {
                        Timber.e(it, "Error saving availability")
                        view?.render(ErrorState(it))
                    }
            }
        }
    }
}
