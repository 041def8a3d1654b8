package com.valnotix.wiw.clockin

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.fragment.StartBreakFragment
import com.valnotix.wiw.databinding.BottomSheetClockInBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Clock-in bar at the bottom of the dashboard and shift detail: punch status with its timer and the
 * clock in/out and break buttons. Clocking in or out, and starting a break, expand it with the
 * matching fragment; resetToInitialStateAndRefresh collapses it again.
 */
class ClockInBottomSheet : FrameLayout, RenderableView {

    /**
     * Told when the sheet expands over its parent and when it collapses again.
     */
    interface ClockInBottomSheetListeners {
        fun onExpandClockInSheet()
        fun onCollapseClockInSheet()
    }

    private val binding = BottomSheetClockInBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    internal lateinit var presenter: ClockInBottomSheetPresenter

    private var listeners: ClockInBottomSheetListeners? = null

    private var fragmentManager: FragmentManager? = null

    constructor(context: Context) : super(context) {
        Injector.getUserComponent().plus(ClockInBottomSheetModule(getContext())).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        Injector.getUserComponent().plus(ClockInBottomSheetModule(getContext())).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    fun setListeners(listeners: ClockInBottomSheetListeners) {
        this.listeners = listeners
    }

    fun setShiftId(shiftId: Long) {
        presenter.setShiftId(shiftId)
    }

    /**
     * The parent fragment's child fragments host the clock in/out and break screens.
     */
    fun onParentRefreshed(parent: Fragment) {
        fragmentManager = parent.childFragmentManager
        presenter.onParentRefreshed()
    }

    fun onParentRefreshed(parent: FragmentActivity) {
        fragmentManager = parent.supportFragmentManager
        presenter.onParentRefreshed()
    }

    /**
     * Removes the expanded screen, collapses the sheet and reloads the punch state.
     */
    fun resetToInitialStateAndRefresh() {
        val manager = fragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
        manager?.let {
            val transaction = it.beginTransaction()
            listOfNotNull(
                it.findFragmentById(binding.clockInFragmentContainer.id),
                it.findFragmentById(binding.clockOutFragmentContainer.id)
            ).forEach { fragment -> transaction.remove(fragment) }
            transaction.commitAllowingStateLoss()
        }
        binding.clockInFragmentContainer.setIsPresent(false)
        binding.clockOutFragmentContainer.setIsPresent(false)
        listeners?.onCollapseClockInSheet()
        presenter.onParentRefreshed()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ClockInBottomSheetDataState -> renderData(state)
            is ClockInLoadingState -> binding.clockInLoading.setIsPresent(true)
            is ClockOutLoadingState -> binding.clockOutLoading.setIsPresent(true)
            is TakeBreakButtonLoadingState -> binding.takeBreakLoading.setIsPresent(true)
            is EndBreakButtonLoadingState -> binding.endBreakLoading.setIsPresent(true)
            is DisableClockInButtonViewState -> binding.clockInButtonContainer.isEnabled = false
            is DisableClockOutButtonViewState -> binding.clockOutButtonContainer.isEnabled = false
            is DisableTakeBreakButtonViewState -> binding.takeBreakButtonContainer.isEnabled = false
            is DisableEndBreakButtonViewState -> binding.endBreakButtonContainer.isEnabled = false
            is ShowClockInDataState ->
                expandWith(binding.clockInFragmentContainer, ClockInFragment.newInstance(state.shiftId ?: -1))
            is ShowClockOutDataState ->
                expandWith(binding.clockOutFragmentContainer, ClockOutFragment.newInstance(state.shiftId ?: -1))
            is ShowClockInBreakDataState -> expandWith(binding.clockOutFragmentContainer, StartBreakFragment())
            is ShowTakeBreakViewState -> renderTakeBreakView()
            is ShowEndBreakDataState -> renderEndBreakView(state.isPaid)
            is ShowBreakStartedViewState -> renderBreakChanged(R.string.your_unpaid_meal_break_has_started, R.string.your_break_has_started)
            is ShowBreakEndedViewState -> renderBreakChanged(R.string.your_unpaid_meal_break_has_ended, R.string.your_break_has_ended)
            is BreakTimerTickViewState -> binding.onBreakTimer.text = formatDuration(state.breakStartTime, DateTime.now())
            is NextShiftTimerTickViewState -> {
                val start = state.shiftStartTime.toDateTimeToday()
                binding.preClockedInTimer.text = if (start.isAfterNow) formatDuration(DateTime.now(), start) else ""
            }
            is ClockedInTimerTickViewState -> binding.clockedInStatusText.text =
                context.getString(R.string.currently_clocked_in_header) + " " + formatDuration(state.punchStartTime, DateTime.now())
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderData(state: ClockInBottomSheetDataState) {
        hideLoading()
        with(binding) {
            preClockedInContainer.setIsPresent(state.clockInVisible)
            preClockedInStatusGroup.setIsPresent(state.isShiftScheduled)
            preClockedInNoShiftScheduled.setIsPresent(!state.isShiftScheduled)
            clockedInContainer.setIsPresent(state.clockOutVisible && !state.breakTimerVisible)
            breakStartedContainer.setIsPresent(state.breakTimerVisible)
            breakStartedStatusText.setText(R.string.on_break_header)

            clockInButtonContainer.setIsPresent(state.clockInVisible)
            clockInButtonContainer.isEnabled = true
            clockInButtonContainer.setOnClickListener { presenter.onClockInButtonClicked() }

            clockOutButtonContainer.setIsPresent(state.clockOutVisible)
            clockOutButtonContainer.isEnabled = state.clockOutEnabled
            clockOutButtonContainer.setOnClickListener { presenter.onClockOutButtonClicked() }

            takeBreakButtonContainer.setIsPresent(state.takeBreakVisible)
            takeBreakButtonContainer.isEnabled = true
            takeBreakButtonContainer.setOnClickListener { presenter.onTakeBreakButtonClicked() }

            endBreakButtonContainer.setIsPresent(state.endBreakVisible)
            endBreakButtonContainer.isEnabled = true
            endBreakButtonContainer.setOnClickListener { presenter.onEndBreakButtonClicked() }
        }
    }

    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.clockInLoading.setIsPresent(false)
        binding.clockOutLoading.setIsPresent(false)
        binding.takeBreakLoading.setIsPresent(false)
        binding.endBreakLoading.setIsPresent(false)
    }

    private fun expandWith(container: View, fragment: Fragment) {
        hideLoading()
        val manager = fragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager ?: return
        container.setIsPresent(true)
        manager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
        listeners?.onExpandClockInSheet()
    }

    private fun renderTakeBreakView() {
        val unpaidMeal = presenter.isScheduledBreaksEnabled()
        AlertDialog.Builder(context, R.style.AlertDialogTheme_Larger)
            .setMessage(if (unpaidMeal) R.string.ready_to_start_your_unpaid_meal_break else R.string.ready_to_start_your_break)
            .setPositiveButton(if (unpaidMeal) R.string.start_unpaid_meal_break else R.string.action_start_break) { dialog, _ ->
                presenter.onTakeBreakConfirmClicked()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                presenter.onTakeBreakDismissClicked()
                dialog.dismiss()
            }.show()
    }

    private fun renderEndBreakView(isPaid: Boolean) {
        hideLoading()
        val unpaidMeal = !isPaid && presenter.isScheduledBreaksEnabled()
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setMessage(if (unpaidMeal) R.string.ready_to_end_your_unpaid_meal_break else R.string.ready_to_end_your_break)
            .setPositiveButton(if (unpaidMeal) R.string.end_unpaid_meal_break else R.string.action_end_break) { dialog, _ ->
                presenter.onEndBreakConfirmClicked()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                presenter.onEndBreakDismissClicked()
                dialog.dismiss()
            }.show()
    }

    private fun renderBreakChanged(unpaidMealMessage: Int, breakMessage: Int) {
        binding.takeBreakLoading.setIsPresent(false)
        binding.endBreakLoading.setIsPresent(false)
        showSnackbarMessage(context.getString(if (presenter.isScheduledBreaksEnabled()) unpaidMealMessage else breakMessage))
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        showSnackbarMessage(APIErrorHelper.getErrorMessage(context, state.error) ?: context.getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Whole seconds between the two instants as H:MM:SS, e.g. 3725 s gives 1:02:05.
     */
    private fun formatDuration(from: DateTime, to: DateTime): String {
        val seconds = Seconds.secondsBetween(from, to).seconds.coerceAtLeast(0)
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
