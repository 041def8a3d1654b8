/*
 * Drives a guided-setup screen where the user builds a shift template from start and end times, an
 * optional position and a break length, then saves it. All input lives in a DataState whose
 * viewModel starts null and is created by whichever edit comes first, while modalState records
 * which time picker is open. Every handler acts only when the state is a DataState and does
 * nothing otherwise. Position lookup and saving run in the presenter's scope after rendering an
 * action-loading state, then switch to the main context before updating state or rendering an
 * error.
 */
package com.valnotix.wiw.guidedsetup

import android.os.Bundle
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.itempicker.GuidedScheduleShiftTemplateVM
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalTime
import timber.log.Timber

class GuidedScheduleCreateShiftTemplatePresenter(
  private val shiftTemplatesRepository: ShiftTemplatesRepository,
  private val positionsRepository: PositionsRepository,
  private val appPreferences: AppPreferences,
  private val account: Account,
  private val analyticsDispatcher: AnalyticsDispatcher,
  private val application: CynoVioApplication,
  private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

  override fun attachView(view: RenderableView, savedState: Bundle?) {
    super.attachView(view, savedState)

    // On first attach the state is still the initial loading state, so a blank DataState is built
    // with the clock-format preference; on a later attach the existing state is reused, so values
    // already entered survive.
    val initialState =
      if (state !is ViewState.LoadingState.InitialLoadingState) state
      else DataState(null, null, appPreferences.is24HourTime(), null)
    updateState(initialState)
  }

  fun isSaveEnabled(): Boolean {
    // Saving needs both a start and an end time; position and break are optional, and any state
    // other than DataState returns false.
    val dataState = state as? DataState ?: return false
    val startTime = dataState.viewModel?.startTime
    val endTime = dataState.viewModel?.endTime

    return if (endTime == null) {
      false
    } else {
      startTime != null
    }
  }

  fun onStartTimeClicked() =
    (state as? DataState)?.let { dataState ->
      val startTime = dataState.viewModel?.startTime ?: LocalTime.MIDNIGHT
      updateState(dataState.copy(
          modalState = ModalState.StartTimePicker(startTime, appPreferences.is24HourTime())))
    }

  fun onEndTimeClicked() =
    (state as? DataState)?.let { dataState ->
      val endTime = dataState.viewModel?.endTime ?: LocalTime.MIDNIGHT
      updateState(dataState.copy(
          modalState = ModalState.EndTimePicker(endTime, appPreferences.is24HourTime())))
    }

  fun onStartTimeSelected(time: LocalTime) =
    (state as? DataState)?.let { dataState ->
      val updatedViewModel = dataState.viewModel?.copy(startTime = time) ?:
        GuidedScheduleShiftTemplateVM(account.id, time, null, null)
      updateState(dataState.copy(
          viewModel = updatedViewModel, modalState = null))
    }

  fun onEndTimeSelected(time: LocalTime) =
    (state as? DataState)?.let { dataState ->
      val updatedViewModel = dataState.viewModel?.copy(endTime = time) ?:
        GuidedScheduleShiftTemplateVM(account.id, null, time, null)
      updateState(dataState.copy(
          viewModel = updatedViewModel, modalState = null))
    }

  fun onPositionSelected(positionId: String) =
    (state as? DataState)?.let { dataState ->
      if (positionId == SchedulerFiltersActivity.ALL_ITEMS_ID.toString()) {
        val updatedViewModel = dataState.viewModel?.copy(positionId = null) ?:
            GuidedScheduleShiftTemplateVM(account.id, null, null, null)
        updateState(dataState.copy(
            viewModel = updatedViewModel, positionName = null))
      } else {

        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
          // The toLong parse is inside runCatching, so a non-numeric id is logged and rendered as
          // an error, like a failed lookup.
          runCatching {
            positionsRepository.getPositionById(positionId.toLong())
          }.onFailure { e ->
            Timber.e(e, "Error fetching position for selected ID: $positionId")
          }.onSuccess { position ->
            withContext(contextProvider.main) {
              // Both the numeric id and the fetched name are stored, the name being what the
              // screen can show.
              val updatedViewModel = dataState.viewModel?.copy(positionId = positionId.toLong()) ?:
                GuidedScheduleShiftTemplateVM(account.id, null, null, positionId.toLong())
              updateState(dataState.copy(
                  viewModel = updatedViewModel, positionName = position.name))
            }
          }.onFailure { e ->
            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(e)) }
          }
        }
      }
    }

  fun onBreakTimeSet(breaktime: Float) =
    (state as? DataState)?.let { dataState ->
      val updatedBreakTime = breaktime / 60 // stored in float hours, selected in minutes
      // With no view model yet, a new one is created to hold the break value.
      val updatedViewModel = (dataState.viewModel ?:
        GuidedScheduleShiftTemplateVM(account.id, null, null, null)).copy(breakTime = updatedBreakTime)
      state = dataState.copy(viewModel = updatedViewModel)
    }

  fun onSaveClicked() =
      (state as? DataState)?.let { dataState ->

        analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.SaveShiftTemplate, application)

        // The save is tracked just above, before the request starts, so every attempt is counted
        // whatever its outcome.
        view?.render(ViewState.LoadingState.ActionLoadingState)
        scope.launch {
          // A failure is logged by the first onFailure and rendered by the second; success
          // replaces the data with TemplateCreatedViewState.
          runCatching {
            dataState.viewModel?.let { shiftTemplatesRepository.createShiftTemplate(it) }
          }.onFailure { e ->
            Timber.e(e, "Error creating shift template")
          }.onSuccess {
            withContext(contextProvider.main) {
              updateState(TemplateCreatedViewState)
            }
          }.onFailure { e ->
            withContext(contextProvider.main) { view?.render(ViewState.ErrorState(e)) }
          }
        }
      }

  /**
   * Cancelling a picker only clears modalState, keeping any times already chosen.
   */
  fun onDialogCanceled() =
    (state as? DataState)?.let { dataState ->
      state = dataState.copy(modalState = null)
    }
}
