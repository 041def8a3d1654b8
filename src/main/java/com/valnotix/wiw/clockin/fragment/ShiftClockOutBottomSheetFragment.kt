/*
 * Shows the bottom sheet where a user clocks out of a shift: worked time, a shift note, a
 * required-breaks question, paid and unpaid break attestations, and an optional tips amount. An
 * injected presenter owns the logic; it calls render with ViewState objects, and the fragment
 * turns each one into view changes. User edits go back to the presenter through listeners. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so it only renders while a
 * binding exists. Two flags ensure that listeners which stack up are attached to each view only
 * once.
 */
package com.valnotix.wiw.clockin.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockOutFragment
import com.valnotix.wiw.databinding.FragmentClockOutBottomSheetBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.roundedString
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Interval
import timber.log.Timber

class ShiftClockOutBottomSheetFragment : Fragment(), RenderableView {

    /**
     * Replaced on each onCreateView, so every view-touching method must run between onCreateView
     * and onDestroyView.
     */
    private lateinit var binding: FragmentClockOutBottomSheetBinding

    /**
     * Guards initListeners so that repeated data renders do not stack duplicate watchers on the
     * same views.
     */
    private var listenersInitialized = false

    /**
     * The tips watcher is added separately because the tips layout may only become visible on a
     * later render.
     */
    private var tipsWatcherAdded = false

    @Inject
    internal lateinit var presenter: ShiftClockOutPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClockOutBottomSheetBinding.inflate(inflater, container, false)
        // A fresh binding means fresh views with no listeners, so both flags start over for each
        // new view.
        listenersInitialized = false
        tipsWatcherAdded = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must finish before the presenter is used on the next line; the activity is
        // passed only if it is a ConfigurationRetainer, otherwise null.
        Injector.userComponent
            .plus(ShiftClockOutModule((activity as? ConfigurationRetainer)))
            .inject(this)
        // Fragment arguments take priority; saved state is used only when no arguments were
        // supplied.
        presenter.attachView(this, arguments ?: savedInstanceState)
        initializeCloseButton()
    }

    private fun initializeCloseButton() {
        binding.closeButton.setOnClickListener { resetClockInBottomSheet() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter from rendering into a binding whose views are gone.
        presenter.detachView()
    }

    override fun render(state: ViewState) {
        // A state type not listed here is silently ignored, because this when is a statement with
        // no else branch.
        when (state) {
            is ShiftClockOutDataState -> state.renderDataState()
            is ViewState.ErrorState -> renderError(state)
            is EnableClockOutButton -> enableClockOutButton()
            is DisableClockOutButton -> disableClockOutButton()
            is ShiftClockOutSuccessState -> renderSuccess()
            is ShiftClockOutSuccessAndPromoState -> renderSuccessAndPrompt()
            is ViewState.LoadingState -> renderLoading(state)
            is ShowShiftBreaksRequiredPrompt -> showShiftBreaksRequiredPrompt()
            is HideShiftBreaksRequiredPrompt -> hideShiftBreaksRequiredPrompt()
            is ShowShiftBreaksRequiredNoteContainer -> showShiftBreaksRequiredNoteContainer()
            is HideShiftBreaksRequiredNoteContainer -> hideShiftBreaksRequiredNoteContainer()
        }
    }

    /**
     * Rounds only the minute field of the elapsed period to the nearest multiple of
     * roundingInterval, then adds the hour field. Example: 2 h 37 min with interval 15 gives 37/15
     * = 2.47, which rounds to 2, so 30 min and 2 + 0.5 = 2.50. With 53 min, 53/15 = 3.53 rounds to
     * 4, so 60 min adds a whole hour. An interval of zero or below returns null, meaning no
     * rounding.
     */
    private fun ShiftClockOutDataState.roundedHours(start: DateTime, roundingInterval: Int): Double? {
        if (roundingInterval > 0) {
            val now = DateTime.now()
            val minutesSinceStart = Interval(start, now).toPeriod().minutes
            val roundedMinutes = (minutesSinceStart / roundingInterval.toDouble()).roundToInt() * roundingInterval.toDouble()
            Timber.v("minutesSinceStart $minutesSinceStart, roundedMinutes $roundedMinutes")
            val hours = Interval(start, now).toPeriod().hours
            // The result is fixed to two decimals with banker's rounding, so label text such as
            // 2.5 stays stable.
            return BigDecimal(hours + (roundedMinutes / 60)).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        }
        return null
    }

    /**
     * Builds the worked-time sentence from the start time up to now. Under one hour it shows
     * minutes only, with nonzero minutes it shows hours and minutes, and on a whole hour it shows
     * hours only. The rounded-hours label is added only when rounding is on and the interval is
     * positive.
     */
    private fun ShiftClockOutDataState.workedString(): String {
        val workedPeriod = Interval(time.startTime, DateTime.now()).toPeriod()
        val hours = workedPeriod.hours
        val minutes = workedPeriod.minutes
        // The !! means time.startTime must be set before a data state is rendered, or this throws.
        val roundedHours = roundedHours(time.startTime!!, roundingMinuteInterval)
        Timber.v("hours $hours minutes $minutes rounded hours $roundedHours")
        val hoursQuantity = resources.getQuantityString(R.plurals.hours_plural, hours, hours)
        val minutesQuantity = resources.getQuantityString(R.plurals.minutes, minutes, minutes)

        // The singular label is picked only for exactly 1.0. Example: 2 h 37 min with interval 15
        // and shouldRound falls to the two-part rounding template with a 2.5 hours label.
        val roundingHoursLabel = if (roundedHours == 1.0) getString(R.string.rounded_hour, roundedHours) else getString(R.string.rounded_hours, roundedHours)

        return if (shouldRound && roundingMinuteInterval > 0) {
            when {
                hours == 0 && minutes >= 0 && roundedHours != null -> getString(R.string.worked_template_rounding, minutesQuantity, roundingHoursLabel)
                minutes > 0 && roundedHours != null -> getString(R.string.worked_template_two_rounding, hoursQuantity, minutesQuantity, roundingHoursLabel)
                hours == 0 && minutes >= 0 -> getString(R.string.worked_template, minutesQuantity)
                minutes > 0 -> getString(R.string.worked_template_two, hoursQuantity, minutesQuantity)
                else -> getString(R.string.worked_template, hoursQuantity)
            }
        } else {
            if (hours == 0 && minutes >= 0) {
                getString(R.string.worked_template, minutesQuantity)
            } else {
                if (minutes > 0) {
                    getString(R.string.worked_template_two, hoursQuantity, minutesQuantity)
                } else {
                    getString(R.string.worked_template, hoursQuantity)
                }
            }
        }
    }

    /**
     * Wires every editable control to its presenter callback. Radio group listeners read the full
     * selected answer from the prompt widget, not the checked id.
     */
    private fun initListeners() {
        binding.noteLayout.noteText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty note, so the presenter never gets null
                // here.
                val note = s?.toString() ?: ""
                presenter.onNoteChanged(note)
            }
        })
        binding.breaksPromptContainer.positiveRadioButton.setOnClickListener { presenter.onShiftBreakRequiredPromptYesSelected() }
        binding.breaksPromptContainer.negativeRadioButton.setOnClickListener { presenter.onShiftBreakRequiredPromptNoSelected() }
        binding.breaksPromptContainer.breaksPromptNoteContainer.promptNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val note = s?.toString() ?: ""
                presenter.onShiftBreaksPromptNoteChanged(note)
            }
        })
        binding.paidBreakPromptAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _, _ ->
            val answer = binding.paidBreakPromptAttestationPrompt.getSelectedAnswer()
            presenter.onPaidBreakPromptValueChanged(answer)
        }
        binding.unPaidBreakAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _, _ ->
            val answer = binding.unPaidBreakAttestationPrompt.getSelectedAnswer()
            presenter.onUnpaidBreakPromptValueChanged(answer)
        }
        binding.paidBreakPromptAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val note = s?.toString() ?: ""
                presenter.onPaidBreaksPromptNoteChanged(note)
            }
        })
        binding.unPaidBreakAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val note = s?.toString() ?: ""
                presenter.onUnpaidBreaksPromptNoteChanged(note)
            }
        })
    }

    /**
     * Shows the content views, fills every field from the state, then attaches the listeners on
     * the first pass. It can run many times for one view, so each step must be safe to repeat.
     */
    private fun ShiftClockOutDataState.renderDataState() {
        hideLoading()
        binding.headerContainer.setIsPresent(true)
        binding.clockOutButtonContainer.setIsPresent(true)
        binding.headerDivider.setIsPresent(true)
        binding.scrollView.setIsPresent(true)
        binding.timeText.setText(workedString())
        if (showShiftBreaksPromptContainer) {
            binding.breaksPromptContainer.root.visibility = View.VISIBLE
            // Radio buttons are set only when the user has answered. A null answer leaves their
            // current checked state alone.
            userBreakPromptValue?.let { answer ->
                binding.breaksPromptContainer.positiveRadioButton.isChecked = answer == true
                binding.breaksPromptContainer.negativeRadioButton.isChecked = answer == false
            }
            if (showShiftBreaksPromptNoteContainer) {
                binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility = View.VISIBLE
                // Text is set only when it differs. Setting the same text again would fire the
                // watcher back into the presenter and move the cursor while the user is typing.
                if (binding.breaksPromptContainer.breaksPromptNoteContainer.promptNote.text?.toString() != (userBreakPromptNote ?: "")) {
                    binding.breaksPromptContainer.breaksPromptNoteContainer.promptNote.setText(userBreakPromptNote)
                }
            } else {
                binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility = View.GONE
            }
        } else {
            binding.breaksPromptContainer.root.visibility = View.GONE
        }
        // The break labels are replaced only when both attestation prompts show together.
        // Otherwise each prompt keeps its default text.
        if (showPaidBreakAttestationPrompt && showUnpaidBreakAttestationPrompt) {
            binding.paidBreakPromptAttestationPrompt.showAllBreaksPrompt()
            binding.paidBreakPromptAttestationPrompt.setPromptText(getString(R.string.paid_rest_break))
            binding.unPaidBreakAttestationPrompt.setPromptText(getString(R.string.unpaid_meal_break))
        }
        binding.paidBreakPromptAttestationPrompt.setIsPresent(showPaidBreakAttestationPrompt)
        binding.unPaidBreakAttestationPrompt.setIsPresent(showUnpaidBreakAttestationPrompt)
        if (showShiftTipsPromptContainer) {
            binding.tipsLayout.root.visibility = View.VISIBLE
            // A blank or null symbol keeps whatever currency text the layout already has.
            if (!currencySymbol.isNullOrBlank()) {
                binding.tipsLayout.tipsCurrency.text = currencySymbol
            }
            // Currency symbol stays visible while editing or when an amount is entered; amount is rounded on focus loss
            binding.tipsLayout.tipsAmount.setOnFocusChangeListener { _, hasFocus ->
                binding.tipsLayout.tipsCurrency.setIsPresent(hasFocus || !binding.tipsLayout.tipsAmount.text.isNullOrBlank())
                if (!hasFocus && !binding.tipsLayout.tipsAmount.text.isNullOrBlank()) {
                    binding.tipsLayout.tipsAmount.setText(binding.tipsLayout.tipsAmount.text?.toString()?.roundedString())
                }
            }
            // setOnFocusChangeListener above replaces the earlier listener on each render, but
            // addTextChangedListener adds another one, so only the watcher needs this guard.
            if (!tipsWatcherAdded) {
                tipsWatcherAdded = true
                binding.tipsLayout.tipsAmount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) { presenter.onShiftTipsChanged(s?.toString()) }
                })
            }
        }

        // The first matching state wins: checked buttons get colorPrimary, and the empty state
        // array matches every other case with colorOnSurface.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.colorOnSurface)
            )
        )
        binding.breaksPromptContainer.positiveRadioButton.buttonTintList = colorStateList
        binding.breaksPromptContainer.negativeRadioButton.buttonTintList = colorStateList

        // Same guard as the breaks note: it avoids a feedback loop and cursor reset when the note
        // has not changed.
        if (binding.noteLayout.noteText.text?.toString() != (shiftNote ?: "")) {
            binding.noteLayout.noteText.setText(shiftNote)
        }

        if (clockOutEnabled) {
            enableClockOutButton()
        } else {
            disableClockOutButton()
        }
        // The listeners are attached after the fields are filled, so filling them on the first
        // render does not report back to the presenter. They are attached only once per view.
        if (!listenersInitialized) {
            listenersInitialized = true
            initListeners()
        }
    }

    private fun enableClockOutButton() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let { activity ->
            binding.clockOutButtonContainer.background =
                ContextCompat.getDrawable(activity, R.drawable.button_green_large_rounded_corners)
            binding.clockOutButtonContainer.setOnClickListener {
                if (presenter.isBreakAttestationEnabled()) {
                    // The validator returns true when input is missing. In that case the click
                    // stops after showing a message and the presenter never sees it.
                    if (validateBreakAttestationInputs()) return@setOnClickListener
                }
                presenter.onClockOutClicked()
            }
            // The theme's selectableItemBackground is used as the foreground so the container
            // gives touch feedback on top of its green background.
            val outValue = TypedValue()
            context?.theme?.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            binding.clockOutButtonContainer.foreground =
                ContextCompat.getDrawable(activity, outValue.resourceId)
            binding.clockOutButtonContainer.isEnabled = true
        }
    }

    /**
     * Returns true as soon as one check fails, showing exactly one snackbar. The order is: paid
     * answer, paid note, unpaid answer, unpaid note. A prompt counts as required only while its
     * view is visible, so hidden prompts are never checked.
     */
    private fun validateBreakAttestationInputs():Boolean {
        val paidBreakPromptLayout = binding.paidBreakPromptAttestationPrompt
        val unPaidBreakPromptLayout = binding.unPaidBreakAttestationPrompt
        val shouldShowPaidAttestation = binding.paidBreakPromptAttestationPrompt.isVisible
        val shouldShowUnpaidAttestation = binding.unPaidBreakAttestationPrompt.isVisible
        if (shouldShowPaidAttestation && !paidBreakPromptLayout.isAnswerSelected()) {
            showSnackbarMessage(getString(R.string.error_paid_break_attestation))
            return true
        }
        if (shouldShowPaidAttestation && paidBreakPromptLayout.hasEmptyNoteError()) {
            showSnackbarMessage(getString(R.string.error_break_attestation_answer))
            return true
        }
        if (shouldShowUnpaidAttestation && !unPaidBreakPromptLayout.isAnswerSelected()) {
            showSnackbarMessage(getString(R.string.error_unpaid_break_attestation))
            return true
        }
        if (shouldShowUnpaidAttestation && unPaidBreakPromptLayout.hasEmptyNoteError()) {
            showSnackbarMessage(getString(R.string.error_break_attestation_answer))
            return true
        }
        return false
    }

    private fun disableClockOutButton() {
        activity?.let { activity ->
            binding.clockOutButtonContainer.background =
                ContextCompat.getDrawable(activity, R.drawable.button_disabled_green_large_rounded_corners)
            // Removing the listener, and not just disabling the view, also drops the validation
            // click path set in enableClockOutButton.
            binding.clockOutButtonContainer.setOnClickListener(null)
            binding.clockOutButtonContainer.foreground = null
            binding.clockOutButtonContainer.isEnabled = false
        }
    }

    private fun renderError(errorState: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error text when the helper finds no message for the
        // error.
        val errorString = APIErrorHelper.getErrorMessage(context, errorState.error) ?: getString(R.string.error_server)
        showSnackbarMessage(errorString)
    }

    private fun showSnackbarMessage(error: String) =
        Snackbar.make(binding.rootClockout, error, Snackbar.LENGTH_SHORT).show()

    private fun renderLoading(loadingState: ViewState.LoadingState) {
        // Only the action loading state is handled; other loading states do nothing.
        when (loadingState) {
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderActionLoading() {
        // An existing dialog found by tag is shown again rather than adding a second one.
        val existingLoadingFragment =
            parentFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment

        val fragment = existingLoadingFragment ?: LoaderDialogFragment.newInstance(null, true)

        if (existingLoadingFragment != null) {
            // commitAllowingStateLoss lets the transaction run even after the host's state has
            // been saved, accepting that this dialog change may be lost on restore.
            parentFragmentManager
                .beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        } else {
            parentFragmentManager
                .beginTransaction()
                .add(fragment, LOADING_DIALOG_TAG)
                .show(fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Clears both the inline loading animation and any action loading dialog, because either may
     * be showing when data, an error or success arrives.
     */
    private fun hideLoading() {
        hideInitialLoading()
        (parentFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoaderDialogFragment)?.dismiss()
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.setIsPresent(false)
    }

    private fun showShiftBreaksRequiredPrompt() {
        binding.breaksPromptContainer.root.visibility = View.VISIBLE
    }

    private fun hideShiftBreaksRequiredPrompt() {
        binding.breaksPromptContainer.root.visibility = View.GONE
    }

    private fun showShiftBreaksRequiredNoteContainer() {
        binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility = View.VISIBLE
    }

    private fun hideShiftBreaksRequiredNoteContainer() {
        binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility = View.GONE
    }

    private fun renderSuccess() {
        // The parent of the parent fragment is notified only if it is a ClockOutFragment;
        // otherwise success has no further effect here.
        hideLoading()
        (parentFragment?.parentFragment as? ClockOutFragment)?.onClockedOut()
    }

    private fun renderSuccessAndPrompt() {
        hideLoading()
        (parentFragment?.parentFragment as? ClockOutFragment)?.onClockedOut(true)
    }

    companion object {
        /**
         * A fixed tag lets renderActionLoading and hideLoading find the same dialog in the parent
         * fragment manager.
         */
        private const val LOADING_DIALOG_TAG = "com.valnotix.wiw.clockin.fragment.shiftClockOut.loadingDialogFragment"
    }
}
