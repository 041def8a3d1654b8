/*
 * A LinearLayout that shows a clock in/out button and a take/end break button, driven by an
 * injected presenter. The presenter is injected in each constructor, attached while the view is in
 * a window and detached when it leaves. Clicks and dialog choices are passed to the presenter,
 * which answers through render(state). render sends each state to a helper that sets labels,
 * visibility, click listeners and spinners, starts the clock-in or clock-out activity, or shows a
 * dialog or snackbar. Wording switches between break and lunch forms on
 * presenter.isScheduledBreaksEnabled().
 */
package com.valnotix.wiw.clockin.button

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.clockin.ClockOutActivity
import com.valnotix.wiw.databinding.ViewClockInButtonBinding
import com.valnotix.wiw.di.Injector
import javax.inject.Inject

class ClockinButton : LinearLayout, ClockinButtonView {

    /**
     * Inflating with attachToParent true adds the layout's children directly to this LinearLayout.
     * The property initializer runs before either constructor body, so binding exists before
     * injection.
     */
    private val binding = ViewClockInButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by inject() in the constructors; any presenter call made before injection would throw an
     * uninitialized lateinit error.
     */
    @Inject
    internal lateinit var presenter: ClockinButtonPresenter

    constructor(context: Context) : super(context) {
        // The module receives this view's context, which decides whether the presenter is reused
        // from a ConfigurationRetainer or built fresh.
        Injector.getUserComponent().plus(ClockinButtonModule(getContext())).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        Injector.getUserComponent().plus(ClockinButtonModule(getContext())).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching here and detaching in onDetachedFromWindow limits presenter updates to the
        // time the view is in a window.
        presenter.attachView(this, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    /**
     * Only forwards the id; the presenter decides what to load or render for it.
     */
    fun setShiftId(shiftId: Long) {
        presenter.setShiftId(shiftId)
    }

    override fun render(state: ClockinButtonViewState) {
        when (state) {
            is ClockinButtonViewState.DataState -> renderData(state)
            is ClockinButtonViewState.ErrorState -> renderError(state)
            is ClockinButtonViewState.LoadingState -> renderLoading(state)
            is ClockinButtonViewState.ShowClockInView -> renderClockinView(state)
            is ClockinButtonViewState.ShowClockOutView -> renderClockOutView(state)
            is ClockinButtonViewState.ShowTakeLunchView -> renderTakeLunchView()
            is ClockinButtonViewState.ShowEndLunchView -> renderEndLunchView()
            is ClockinButtonViewState.ShowLunchStarted -> renderLunchStarted()
            is ClockinButtonViewState.ShowLunchEnded -> renderLunchEnded()
            is ClockinButtonViewState.UpdateBreakTimer -> updateBreakTimer(state)
            is ClockinButtonViewState.DisableClockInOutButton -> binding.clockInButtonContainer.disable()
            is ClockinButtonViewState.DisableTakeEndLunchButton -> binding.takeEndBreakButtonContainer.disable()
            // InitialState needs no drawing, so it is handled as a no-op.
            ClockinButtonViewState.InitialState -> {}
        }
    }

    /**
     * Lets the hosting screen tell the presenter that its data was refreshed, for example after
     * the request code from ClockinButtonKeys returns.
     */
    override fun onParentRefreshed() {
        presenter.onParentRefreshed()
    }

    /**
     * Hides both spinners, then sets the break button and the clock button independently. Example:
     * breakButtonVisible=true, endBreakVisible=true, breakTimerVisible=false shows the end label,
     * wires onEndLunchButtonClicked and hides the timer.
     */
    private fun renderData(dataState: ClockinButtonViewState.DataState) {
        hideLoading()

        if (dataState.breakButtonVisible) {
            binding.takeEndBreakButtonContainer.visibility = View.VISIBLE

            // enable() only restores colour, ripple and isEnabled. A listener is needed after
            // disable() cleared it, so each branch below sets one.
            binding.takeEndBreakButtonContainer.enable()

            if (dataState.endBreakVisible) {
                val stringRes = if (presenter.isScheduledBreaksEnabled()) R.string.end_break else R.string.end_lunch
                binding.takeEndBreakText.text = context.getString(stringRes)
                binding.takeEndBreakButtonContainer.setOnClickListener { presenter.onEndLunchButtonClicked() }

                if (dataState.breakTimerVisible) {
                    binding.takeEndBreakTimerText.visibility = VISIBLE
                } else {
                    binding.takeEndBreakTimerText.visibility = View.GONE
                }
            } else {
                val stringRes = if (presenter.isScheduledBreaksEnabled()) {
                    R.string.action_start_break
                } else {
                    R.string.take_lunch
                }

                binding.takeEndBreakText.text = context.getString(stringRes)
                binding.takeEndBreakButtonContainer.setOnClickListener { presenter.onTakeLunchButtonClicked() }
                binding.takeEndBreakTimerText.visibility = View.GONE
            }
        } else {
            // Hiding alone would leave the old listener in place; disable() also removes it.
            binding.takeEndBreakButtonContainer.visibility = View.GONE
            binding.takeEndBreakButtonContainer.disable()
        }

        if (dataState.clockInOutButtonVisible) {
            binding.rootClockinButton.visibility = View.VISIBLE
            if (dataState.clockOutVisible) {
                binding.clockInOutText.text = context.getString(R.string.clock_out)
                // With clockOutEnabled false the label still reads clock out, but the button is
                // greyed and has no listener.
                if (dataState.clockOutEnabled) {
                    binding.clockInButtonContainer.enable()
                    binding.clockInButtonContainer.setOnClickListener {
                        presenter.onClockOutButtonClicked()
                    }
                } else {
                    binding.clockInButtonContainer.disable()
                }
            } else {
                // The clock-in branch ignores clockOutEnabled, so clock in is always enabled while
                // visible.
                binding.clockInButtonContainer.enable()
                binding.clockInButtonContainer.setOnClickListener {
                    presenter.onClockInButtonClicked()
                }
                binding.clockInOutText.text = context.getString(R.string.clock_in)
            }
        } else {
            // Only the visibility changes here; the enabled state and listener are left as they
            // were.
            binding.rootClockinButton.visibility = View.GONE
        }
    }

    private fun renderError(state: ClockinButtonViewState.ErrorState) {
        hideLoading()
        // Falls back to a generic server error when the helper yields no message.
        val message = APIErrorHelper.getErrorMessage(context, state.throwable)
                ?: context.getString(R.string.error_server)
        showSnackbarMessage(message)
    }

    private fun showSnackbarMessage(message: String) {
        // A snackbar needs an Activity's content view, so the message is dropped when the context
        // is not an Activity.
        val activity = context as? Activity
        if (activity != null) {
            Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.dismiss){ }
                    .show()
        }
    }

    /**
     * Each loading state shows one spinner without hiding the other. Only NoLoadingState clears
     * both.
     */
    private fun renderLoading(state: ClockinButtonViewState.LoadingState) {
        when (state) {
            is ClockinButtonViewState.LoadingState.ClockinButtonLoadingState -> renderClockinLoading()
            is ClockinButtonViewState.LoadingState.TakeBreakButtonLoadingState -> renderTakeBreakLoading()
            is ClockinButtonViewState.LoadingState.NoLoadingState -> hideLoading()
        }
    }

    private fun renderClockinLoading() {
        binding.clockInOutLoading.visibility = View.VISIBLE
    }

    private fun renderTakeBreakLoading() {
        binding.takeEndBreakLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        hideClockInLoading()
        hideTakeEndBreakLoading()
    }

    private fun hideClockInLoading() {
        binding.clockInOutLoading.visibility = View.GONE
    }

    private fun hideTakeEndBreakLoading() {
        binding.takeEndBreakLoading.visibility = View.GONE
    }

    /**
     * Launches ClockInActivity for a result, passing the caller's class name and the clock-in
     * target. The result goes to the Activity, not to this view. Nothing happens when the context
     * is not an Activity.
     */
    private fun renderClockinView(state: ClockinButtonViewState.ShowClockInView) {
        hideLoading()

        // use ClockInActivity to start clocking in
        val activity = context as? Activity
        activity?.let { activity ->
            val intent = ClockInActivity.IntentBuilder(activity, activity.javaClass.simpleName, ClockinButtonKeys.TARGET_CLOCK_IN)
            // The shift id is optional. It is passed as a Long only when the state carries one.
            state.shiftId?.let { shiftId -> intent.shiftId(shiftId.toLong()) }
            activity.startActivityForResult(intent.build(), ClockinButtonKeys.REQUEST_CODE_TRIGGER_PARENT_REFRESH)
        }
    }

    /**
     * Mirrors renderClockinView for clock out, using the same request code so both flows end in
     * the same refresh handling.
     */
    private fun renderClockOutView(state: ClockinButtonViewState.ShowClockOutView) {
        hideLoading()

        // use ClockOutActivity to start clocking out
        val activity = context as? Activity
        activity?.let { activity ->
            val intent = ClockOutActivity.IntentBuilder(activity, activity.javaClass.simpleName, ClockinButtonKeys.TARGET_CLOCK_OUT)
            state.shiftId?.let { shiftId -> intent.shiftId(shiftId.toLong()) }
            activity.startActivityForResult(intent.build(), ClockinButtonKeys.REQUEST_CODE_TRIGGER_PARENT_REFRESH)
        }
    }

    /**
     * Asks for confirmation before a break starts. Either button reports the choice to the
     * presenter and then closes the dialog.
     */
    private fun renderTakeLunchView() {
        val messageRes = if (presenter.isScheduledBreaksEnabled()) {
            R.string.ready_to_start_your_unpaid_meal_break
        } else {
            R.string.ready_to_start_your_break
        }

        val confirmButtonRes = if (presenter.isScheduledBreaksEnabled()) {
            R.string.start_unpaid_meal_break
        } else {
            R.string.action_start_break
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme_Larger)
                .setMessage(messageRes)
                .setPositiveButton(confirmButtonRes) { dialog, _ ->
                    presenter.onTakeLunchConfirmClicked()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    presenter.onTakeLunchDismissClicked()
                    dialog.dismiss()
                }.show()
    }

    /**
     * Matches renderTakeLunchView for ending a break, but uses the standard AlertDialogTheme
     * instead of the larger style.
     */
    private fun renderEndLunchView() {
        val messageRes = if (presenter.isScheduledBreaksEnabled()) {
            R.string.ready_to_end_your_unpaid_meal_break
        } else {
            R.string.ready_to_end_your_break
        }

        val confirmButtonRes = if (presenter.isScheduledBreaksEnabled()) {
            R.string.end_unpaid_meal_break
        } else {
            R.string.action_end_break
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setMessage(messageRes)
                .setPositiveButton(confirmButtonRes, { dialog, _ ->
                    presenter.onEndLunchConfirmClicked()
                    dialog.dismiss()
                })
                .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    presenter.onEndLunchDismissClicked()
                    dialog.dismiss()
                }.show()
    }

    /**
     * Clears only the break spinner, leaving any clock-in spinner as it was, then reports the
     * start through a snackbar.
     */
    private fun renderLunchStarted() {
        hideTakeEndBreakLoading()
        context?.let {
            val message = if (presenter.isScheduledBreaksEnabled()) {
                context.getString(R.string.your_unpaid_meal_break_has_started)
            } else {
                context.getString(R.string.your_break_has_started)
            }

            showSnackbarMessage(message)
        }
    }

    /**
     * Mirrors renderLunchStarted for the end of a break.
     */
    private fun renderLunchEnded() {
        hideTakeEndBreakLoading()
        context?.let {
            val message = if (presenter.isScheduledBreaksEnabled()) {
                context.getString(R.string.your_unpaid_meal_break_has_ended)
            } else {
                context.getString(R.string.your_break_has_ended)
            }
            showSnackbarMessage(message)
        }
    }

    /**
     * Only updates the text. Whether the timer is shown is set by breakTimerVisible in renderData.
     */
    private fun updateBreakTimer(state: ClockinButtonViewState.UpdateBreakTimer) {
        binding.takeEndBreakTimerText.text = context.getString(R.string.break_timer_text, state.minutes)
    }

    /**
     * Applies the active colour and the theme's selectableItemBackground ripple as the foreground.
     * The click listener is left to the caller.
     */
    private fun ConstraintLayout.enable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.wiw_green))
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        isEnabled = true
    }

    /**
     * Removes the listener and the ripple as well as greying the container, so a disabled button
     * neither reacts to taps nor shows touch feedback.
     */
    private fun ConstraintLayout.disable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.feijoa))
        setOnClickListener(null)
        foreground = null
        isEnabled = false
    }
}
