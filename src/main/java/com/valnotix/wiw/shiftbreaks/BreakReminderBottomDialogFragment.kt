/*
 * Shows a bottom sheet that cannot be dismissed, asking whether paid breaks were taken or missed
 * for one time entry, and submits the answer. Radio clicks and note text go to the injected
 * presenter, which builds up the audit. The confirm button asks the presenter to save, using the
 * time id read from the arguments. The presenter replies through render: an error is shown and
 * makes the sheet cancelable, while success posts a ShiftBreakAuditCreateEvent on RxBus2.
 * Injection must run in onViewCreated before attachView and before any listener touches the
 * presenter.
 */
package com.valnotix.wiw.shiftbreaks

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.BottomSheetShiftBreakAuditBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.UIUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Bottom sheet-style fragment that presents the user with a modal prompt to submit
 * a shift break audit.
 */
class BreakReminderBottomDialogFragment : BottomSheetDialogFragment(), BreakReminderDialogView {

    @Inject
    lateinit var presenter: BreakReminderDialogPresenter

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    /**
     * Holds the notes-text subscription so onDestroyView can drop it together with the view.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var binding: BottomSheetShiftBreakAuditBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated through a context themed with R.style.Material, so its views
        // resolve attributes from that theme rather than the host activity's.
        val contextWrapper = ContextThemeWrapper(activity, R.style.Material)
        val layoutInflater = inflater.cloneInContext(contextWrapper)
        binding = BottomSheetShiftBreakAuditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.userComponent.plus(ShiftBreakModule()).inject(this)
        presenter.attachView(this, savedInstanceState)

        // The user cannot back out or tap outside until an error has been rendered, so an answer
        // is required.
        isCancelable = false

        // The first matching state wins: checked buttons get colorPrimary, and the empty state
        // array matches everything else, giving colorOnSurface.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            ContextCompat.getColor(requireContext(), R.color.colorOnSurface)
        )
        val myList = ColorStateList(states, colors)
        val argBundle: Bundle? = arguments
        // Falls back to -1 only when there are no arguments at all; if arguments exist but lack
        // the key, getLong yields 0.
        val userTimeId: Long = argBundle?.getLong(ARG_USERTIME_ID) ?: -1
        binding.breaksMissedRadioButton.setOnClickListener { onBreaksMissedRadioButtonClicked() }
        binding.breaksMissedRadioButton.buttonTintList = myList
        binding.breaksTakenRadioButton.setOnClickListener { onBreaksTakenRadioButtonClicked() }
        binding.breaksTakenRadioButton.buttonTintList = myList

        setupNotesListeners()

        // The id is captured once here, so every confirm press sends the same value.
        binding.buttonConfirm.setOnClickListener { presenter.saveShiftBreakAudit(userTimeId) }

        // Set the bottom sheet to be open at the rendering time.
        val dialog = dialog as BottomSheetDialog
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun render(state: BreakReminderDialogViewState) {
        // An error takes precedence: a state carrying both an error and redirectAfterSave only
        // shows the error.
        when {
            state.showError != null -> {
                APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, state.showError, view)
                // Only allow cancelling the dialog once an error has occurred.
                isCancelable = true
            }
            state.redirectAfterSave -> redirectUserAfterSave()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable if this fragment instance creates its
        // view again.
        compositeDisposable.clear()
    }

    private fun setupNotesListeners() {
        RxTextView.textChanges(binding.shiftBreakAuditNotes)
                .compose(schedulerProviderV2.appScheduler())
                .subscribe { text ->
                    presenter.setRequiredNotes(text.toString())
                    // RxTextView emits the current text on subscription, so confirm starts
                    // disabled. Typing only enables it while "missed" is checked.
                    enableClockOutButton(text.isNotEmpty() && binding.breaksMissedRadioButton.isChecked)
                }
                .let(compositeDisposable::add)
    }

    /**
     * Taken needs no notes, so confirm is enabled at once and the notes field and keyboard are
     * hidden. Notes already typed stay in the presenter's audit.
     */
    fun onBreaksTakenRadioButtonClicked() {
        if (binding.breaksTakenRadioButton.isChecked) {
            presenter.hasTakenPaidBreaks(true)
            showPaidBreakNotes(false)
            enableClockOutButton(true)
        }
    }

    /**
     * Choosing "missed" enables confirm only when notes are already non-empty.
     */
    fun onBreaksMissedRadioButtonClicked() {
        if (binding.breaksMissedRadioButton.isChecked) {
            presenter.hasTakenPaidBreaks(false)
            showPaidBreakNotes(true)
            enableClockOutButton(binding.shiftBreakAuditNotes.text.isNotEmpty())
        }
    }

    private fun redirectUserAfterSave() {
        // The sheet does not dismiss itself here; what happens next is left to whoever handles
        // ShiftBreakAuditCreateEvent on RxBus2.
        RxBus2.send(ShiftBreakAuditCreateEvent(true))
    }

    private fun enableClockOutButton(enabled: Boolean) {
        binding.buttonConfirm.isEnabled = enabled
    }

    private fun showPaidBreakNotes(shouldShow: Boolean) {
        if (shouldShow) {
            with(binding.shiftBreakAuditNotes) {
                visibility = View.VISIBLE
                // Focus is requested before showing the keyboard so that input lands in the notes
                // field.
                requestFocus()
            }
            toggleKeyboardVisibility(true)
        } else {
            with(binding.shiftBreakAuditNotes) {
                visibility = View.GONE
            }
            toggleKeyboardVisibility(false)
        }
    }

    private fun toggleKeyboardVisibility(isVisible: Boolean) {
        // Does nothing while the fragment has no context, for both showing and hiding.
        context?.let {
            if (isVisible) {
                UIUtils.showKeyboard(it, binding.shiftBreakAuditNotes)
            } else {
                UIUtils.hideKeyboard(binding.shiftBreakAuditNotes)
            }
        }
    }

    companion object {
        /**
         * Passed as the tag to APIErrorHelper when an error is rendered.
         */
        val LOGTAG: String = BreakReminderBottomDialogFragment::class.java.simpleName
        private const val ARG_USERTIME_ID = "UserTimeId"

        /**
         * The id goes into the arguments so it survives fragment recreation and is read back in
         * onViewCreated.
         */
        fun newInstance(userTimeId: Long): BreakReminderBottomDialogFragment {
            val args = Bundle().apply {
                putLong(ARG_USERTIME_ID, userTimeId)
            }

            val f = BreakReminderBottomDialogFragment()
            f.arguments = args

            return f
        }
    }

    /**
     * Always sent with true after a successful save.
     */
    data class ShiftBreakAuditCreateEvent(val event: Boolean)
}
