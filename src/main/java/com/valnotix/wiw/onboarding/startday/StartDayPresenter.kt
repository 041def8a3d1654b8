/*
 * Keeps the chosen start day in the shared selector, pushes immutable view states to the view, and
 * saves the choice through the repository before onboarding moves on. Renders reach a view only
 * after attachView. saveState and attachView carry the selected position across recreation.
 */
package com.valnotix.wiw.onboarding.startday

import android.os.Bundle
import com.bignerdranch.android.multiselector.SingleSelector
import com.valnotix.wiw.onboarding.OnboardPresenter
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class StartDayPresenter(
    private val navigator: OnboardPresenter,
    private val selector: SingleSelector,
    private val repository: OnboardRepository,
    private var scheduler: SchedulerProviderV2 = SchedulerProviderV2()
) {
    private var view: StartDayView? = null
    private var state: StartDayViewState = StartDayViewState()

    fun attachView(view: StartDayView, savedState: Bundle?) {
        savedState?.let {
            selector.setSelected(
                    it.getInt(LAST_SELECTED_DAY, 1),
                    0,
                    true)
        }

        view.render(state)

        this.view = view
    }

    fun saveState(outState: Bundle) {
        outState.putInt(LAST_SELECTED_DAY, selector.selectedPositions[0])
    }

    private fun updateState(viewState: StartDayViewState) {
        view?.render(viewState)
        state = viewState
    }

    fun onDaySelected(listPosition: Int) {
        // Ignore clicks while saving or if the header is selected
        if (state.isSavingDay || listPosition == 0) {
            return
        }

        selector.setSelected(listPosition, 0, true)
        updateState(state.copy(updateSelection = true))
    }

    fun getSelectedDay(): String {
        // Selection is offset by one so subtract here unless it's 1 which will equal Sunday(7)
        val offsettedValue = (selector.selectedPositions[0] - 1).let {
            if (it == 0) 7 else it
        }

        return DayOfWeek
                .of(offsettedValue)
                .getDisplayName(TextStyle.FULL, Locale.US)
    }

    fun saveSelectedDay() {
        if (!state.isSavingDay) {
            // Builds a fresh state, so a pending updateSelection or error is dropped while saving;
            // the flag also blocks repeat saves and day taps.
            updateState(StartDayViewState(isSavingDay = true))

            // Stores position minus one, the same 0-to-6 value the module adds one to when
            // restoring the selection.
            repository.saveSelectedDay(selector.selectedPositions[0] - 1)
                    .compose(scheduler.singleScheduler())
                    .subscribe { model, throwable ->
                        if (model != null) {
                            navigator.showNextScreen()
                        }
                        // Renders the error message, or null on success, once before the state is
                        // reset to defaults, which clears isSavingDay.
                        view?.render(StartDayViewState(
                                showError = throwable?.message))
                        updateState(StartDayViewState())
                    }
        }
    }

    fun detachView() {
        view = null
    }

    companion object {
        private const val LAST_SELECTED_DAY = "LAST_SELECTED_DAY"
    }
}
