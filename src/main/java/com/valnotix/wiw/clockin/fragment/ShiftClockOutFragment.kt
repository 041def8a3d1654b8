/*
 * Runs the clock-out screen: it shows how long the shift has lasted, optional break,
 * break-attestation and tips prompts, a shift note, and a clock-out button. The screen's contents
 * come from the injected presenter, which calls render with a view state. A ShiftClockOutDataState
 * redraws the whole screen through renderDataState, and smaller states toggle single parts. User
 * edits and taps go straight back to the presenter. Tapping clock out first checks the visible
 * attestation prompts, and a success state hands control to the host ClockOutActivity.
 */
package com.valnotix.wiw.clockin.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockOutActivity
import com.valnotix.wiw.databinding.FragmentClockOutBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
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

class ShiftClockOutFragment : Fragment(), RenderableView {

    /**
     * Set in onCreateView; because it is lateinit, reading it before that call throws.
     */
    private lateinit var binding: FragmentClockOutBinding

    /**
     * Filled by the injection in onViewCreated, so it must not be used before the view exists.
     */
    @Inject
    internal lateinit var presenter: ShiftClockOutPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentClockOutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The module receives the host activity only if it is a ConfigurationRetainer, otherwise
        // null. Injection has to run before attachView below, which needs the presenter.
        Injector.userComponent.plus(
            ShiftClockOutModule(activity as? ConfigurationRetainer)
        ).inject(this)

        // Needed so the home/up item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Fragment arguments take precedence; the saved-state bundle is passed only when no
        // arguments were set.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow counts as a cancel: the presenter is told first, then the activity closes.
        // Returning true consumes the event.
        if (item.itemId == android.R.id.home) {
            presenter.onClockOutCanceled()
            activity?.finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called at the end of renderDataState, after the text fields have been filled, so that first
     * fill is not echoed back to the presenter through these watchers.
     */
    private fun initListeners() {
        binding.noteLayout.noteText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is reported as an empty string, so the presenter never receives
                // null for the note.
                presenter.onNoteChanged(editable?.toString() ?: "")
            }
        })

        // Click listeners rather than checked-change listeners are used, so only user taps reach
        // the presenter, not the isChecked assignments in renderDataState.
        binding.breaksPromptContainer.positiveRadioButton.setOnClickListener {
            presenter.onShiftBreakRequiredPromptYesSelected()
        }

        binding.breaksPromptContainer.negativeRadioButton.setOnClickListener {
            presenter.onShiftBreakRequiredPromptNoSelected()
        }

        binding.breaksPromptContainer.breaksPromptNoteContainer.promptNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                presenter.onShiftBreaksPromptNoteChanged(editable?.toString() ?: "")
            }
        })

        // The callback's arguments are ignored; the answer is read back from the prompt widget. A
        // RadioGroup holds one such listener, so setting it again replaces the previous one.
        binding.paidBreakPromptAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _, _ ->
            presenter.onPaidBreakPromptValueChanged(binding.paidBreakPromptAttestationPrompt.getSelectedAnswer())
        }

        binding.unPaidBreakAttestationPrompt.getRadioGroup().setOnCheckedChangeListener { _, _ ->
            presenter.onUnpaidBreakPromptValueChanged(binding.unPaidBreakAttestationPrompt.getSelectedAnswer())
        }

        // As with the shift note, null text is sent as an empty string.
        binding.paidBreakPromptAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                presenter.onPaidBreaksPromptNoteChanged(editable?.toString() ?: "")
            }
        })

        binding.unPaidBreakAttestationPrompt.getPromptNote().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                presenter.onUnpaidBreaksPromptNoteChanged(editable?.toString() ?: "")
            }
        })
    }

    /**
     * Rebuilds the screen from a full data state: worked-time text, break prompt, attestation
     * prompts, tips, note, button state, and finally the listeners.
     */
    private fun renderDataState(dataState: ShiftClockOutDataState) {
        binding.clockOutText.text = workedString(dataState)

        if (dataState.showShiftBreaksPromptContainer) {
            binding.breaksPromptContainer.root.visibility = View.VISIBLE

            // A null answer leaves both radio buttons as they are. true checks the positive button
            // and false checks the negative one, so the two stay mutually exclusive.
            dataState.userBreakPromptValue?.let { breakRequiredAnswer ->
                binding.breaksPromptContainer.positiveRadioButton.isChecked =
                    breakRequiredAnswer
                binding.breaksPromptContainer.negativeRadioButton.isChecked =
                    !breakRequiredAnswer
            }

            // The note container only matters while the breaks prompt is visible; it is hidden
            // otherwise.
            if (dataState.showShiftBreaksPromptNoteContainer) {
                binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility =
                    View.VISIBLE
                binding.breaksPromptContainer.breaksPromptNoteContainer.promptNote
                    .setText(dataState.userBreakPromptNote)
            } else {
                binding.breaksPromptContainer.breaksPromptNoteContainer.root.visibility = View.GONE
            }
        } else {
            binding.breaksPromptContainer.root.visibility = View.GONE
        }

        // Only when both attestation prompts are shown does the paid prompt switch to
        // showAllBreaksPrompt, and each prompt gets its specific label. When just one is shown,
        // its existing text is kept.
        if (dataState.showPaidBreakAttestationPrompt && dataState.showUnpaidBreakAttestationPrompt) {
            binding.paidBreakPromptAttestationPrompt.showAllBreaksPrompt()
            binding.paidBreakPromptAttestationPrompt.setPromptText(getString(R.string.paid_rest_break))
            binding.unPaidBreakAttestationPrompt.setPromptText(getString(R.string.unpaid_meal_break))
        }

        // validateBreakAttestationInputs checks each of these two widgets only while its
        // visibility is VISIBLE.
        binding.paidBreakPromptAttestationPrompt.setIsPresent(dataState.showPaidBreakAttestationPrompt)
        binding.unPaidBreakAttestationPrompt.setIsPresent(dataState.showUnpaidBreakAttestationPrompt)

        // The tips focus and text listeners are attached only when the tips prompt is shown.
        if (dataState.showShiftTipsPromptContainer) {
            binding.tipsLayout.root.visibility = View.VISIBLE

            // A null or blank symbol keeps whatever currency text the layout already holds.
            if (!dataState.currencySymbol.isNullOrBlank()) {
                binding.tipsLayout.tipsCurrency.text = dataState.currencySymbol
            }

            binding.tipsLayout.tipsAmount.setOnFocusChangeListener { _, hasFocus ->
                // Show the currency symbol while editing or when an amount is entered
                binding.tipsLayout.tipsCurrency.setIsPresent(
                    hasFocus || !binding.tipsLayout.tipsAmount.text.isNullOrBlank()
                )

                // When focus leaves a non-empty amount, the text is rewritten with roundedString.
                // That setText fires the watcher below, so the presenter receives the rounded
                // value.
                if (!hasFocus && !binding.tipsLayout.tipsAmount.text.isNullOrBlank()) {
                    binding.tipsLayout.tipsAmount.setText(binding.tipsLayout.tipsAmount.text?.toString()?.roundedString())
                }
            }

            binding.tipsLayout.tipsAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Unlike the note fields, null is passed through unchanged here.
                    presenter.onShiftTipsChanged(editable?.toString())
                }
            })
        }

        // ColorStateList uses the first state set that matches, and the empty set matches every
        // state. It must therefore come after state_checked, or checked buttons would also get the
        // surface colour.
        val radioButtonsColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.colorOnSurface)
            )
        )

        binding.breaksPromptContainer.positiveRadioButton.buttonTintList =
            radioButtonsColorStateList
        binding.breaksPromptContainer.negativeRadioButton.buttonTintList =
            radioButtonsColorStateList

        // The note field is overwritten with the state's note on every data render.
        binding.noteLayout.noteText.setText(dataState.shiftNote)

        if (dataState.clockOutEnabled) {
            enableClockOutButton()
        } else {
            disableClockOutButton()
        }

        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Each state is handled by its own helper. A state that matches none of the branches is
     * ignored, because the when has no else.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ShiftClockOutDataState -> {
                renderDataState(viewState)
            }
            is ViewState.ErrorState -> {
                renderError(viewState)
            }
            is EnableClockOutButton -> {
                enableClockOutButton()
            }
            is DisableClockOutButton -> {
                disableClockOutButton()
            }
            is ShiftClockOutSuccessState -> {
                renderSuccess()
            }
            is ShiftClockOutSuccessAndPromoState -> {
                renderSuccessAndPrompt()
            }
            is ViewState.LoadingState -> {
                renderLoading(viewState)
            }
            is ShowShiftBreaksRequiredPrompt -> {
                showShiftBreaksRequiredPrompt()
            }
            is HideShiftBreaksRequiredPrompt -> {
                hideShiftBreaksRequiredPrompt()
            }
            is ShowShiftBreaksRequiredNoteContainer -> {
                showShiftBreaksRequiredNoteContainer()
            }
            is HideShiftBreaksRequiredNoteContainer -> {
                hideShiftBreaksRequiredNoteContainer()
            }
        }
    }

    /**
     * Returns null when roundingInterval is zero or negative. Example with interval 15 and 2h 53m
     * elapsed: 53/15 = 3.53 rounds to 4, giving 60 minutes, then 2 + 60/60 = 3.0. With 2h 37m:
     * 37/15 = 2.47 rounds to 2, giving 30 minutes, then 2.5.
     */
    private fun roundedHours(start: DateTime, roundingInterval: Int): Double? {
        // What we're going for:
        // minutesSinceStart = minutes part of (now - start)
        // roundedMinutes = roundingInterval * round(minutesSinceStart / roundingInterval)
        // hourTime = hours + roundedMinutes / 60; with 2 decimal rounding
        if (roundingInterval > 0) {
            // Only the period's hours and minutes fields are read. Joda's standard period keeps
            // whole days in separate fields, and those are not added here.
            val hoursMinutesPeriod = Interval(start, DateTime.now()).toPeriod()

            val minutesSinceStart = hoursMinutesPeriod.minutes
            val minutesRounding = roundingInterval.toDouble()
            // minutesRounding is a Double, so roundedMinutes / 60 below is a fractional division,
            // not an integer one.
            val roundedMinutes = minutesRounding * (minutesSinceStart / minutesRounding).roundToInt()

            Timber.v("minutesSinceStart $minutesSinceStart, roundedMinutes $roundedMinutes")

            val roundedMinutesInHours =
                (hoursMinutesPeriod.hours + roundedMinutes / 60).toDouble()

            // BigDecimal(Double) holds the exact binary value, which is then rounded to two places
            // with banker's rounding. For example, 45 rounded minutes with 0 hours gives 0.75.
            return BigDecimal(roundedMinutesInHours).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        } else {
            return null
        }
    }

    /**
     * Picks the worked-time sentence using three choices: rounding on or off, whether the viewer
     * is the user being clocked out, and whether there are hours and minutes.
     */
    private fun workedString(dataState: ShiftClockOutDataState): String {
        val period = Interval(dataState.time.startTime, DateTime.now()).toPeriod()
        val hours = period.hours
        val minutes = period.minutes

        // The !! makes a non-null start time a precondition; a null start throws here.
        val roundedHours = roundedHours(dataState.time.startTime!!, dataState.roundingMinuteInterval)
        Timber.v("hours $hours minutes $minutes rounded hours $roundedHours")
        // Plural resources choose singular or plural wording from the count, which is also passed
        // as the format argument.
        val hourString = resources.getQuantityString(R.plurals.hours_plural, hours, hours)
        val minuteString = resources.getQuantityString(R.plurals.minutes, minutes, minutes)

        val roundedString =
            if (roundedHours?.equals(1.0) == true) {
                getString(R.string.rounded_hour, roundedHours)
            } else {
                getString(R.string.rounded_hours, roundedHours)
            }

        // Rounded text is shown only when rounding is requested and the interval is positive,
        // because roundedHours is null otherwise.
        return if (dataState.shouldRound && dataState.roundingMinuteInterval > 0) {
            // Equal users get the "you've worked" wording; anyone else gets the "they've worked"
            // wording.
            if (dataState.currentUser == dataState.clockOutUser) {
                when {
                    // Example: 0h 40m with interval 15 gives a minutes-only sentence plus the
                    // rounded 0.75 hours.
                    hours == 0 && minutes >= 0 && roundedHours != null -> {
                        getString(R.string.youve_worked_template_rounding, minuteString, roundedString)
                    }
                    minutes > 0 && roundedHours != null -> {
                        getString(R.string.youve_worked_template_two_rounding, hourString, minuteString, roundedString)
                    }
                    hours == 0 && minutes >= 0 -> {
                        getString(R.string.youve_worked_template, minuteString)
                    }
                    minutes > 0 -> {
                        getString(R.string.youve_worked_template_two, hourString, minuteString)
                    }
                    else -> {
                        // Reached for whole hours with zero minutes, such as 3h 0m: neither
                        // rounding case matches, so only the hours text is shown.
                        getString(R.string.youve_worked_template, hourString)
                    }
                }
            } else {
                when {
                    hours == 0 && minutes >= 0 && roundedHours != null -> {
                        getString(R.string.theyve_worked_template_rounding, minuteString, roundedString)
                    }
                    minutes > 0 && roundedHours != null -> {
                        getString(R.string.theyve_worked_template_two_rounding, hourString, minuteString, roundedString)
                    }
                    hours == 0 && minutes >= 0 -> {
                        getString(R.string.youve_worked_template, minuteString)
                    }
                    minutes > 0 -> {
                        getString(R.string.theyve_worked_template_two, hourString, minuteString)
                    }
                    else -> {
                        getString(R.string.theyve_worked_template, hourString)
                    }
                }
            }

        } else {
            // Without rounding, only the raw hours and minutes are shown, using the same case
            // order as above.
            if (dataState.currentUser == dataState.clockOutUser) {
                when {
                    hours == 0 && minutes >= 0 -> {
                        getString(R.string.youve_worked_template, minuteString)
                    }
                    minutes > 0 -> {
                        getString(R.string.youve_worked_template_two, hourString, minuteString)
                    }
                    else -> {
                        getString(R.string.youve_worked_template, hourString)
                    }
                }
            } else {
                when {
                    hours == 0 && minutes >= 0 -> {
                        getString(R.string.theyve_worked_template, minuteString)
                    }
                    minutes > 0 -> {
                        getString(R.string.theyve_worked_template_two, hourString, minuteString)
                    }
                    else -> {
                        getString(R.string.theyve_worked_template, hourString)
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity. Otherwise it applies the green background,
     * the click handler, the ripple foreground and the enabled flag together.
     */
    private fun enableClockOutButton() {
        activity?.let {
            binding.clockOutButtonContainer.setBackgroundColor(ContextCompat.getColor(it,
                R.color.wiw_green
            ))
            binding.clockOutButtonContainer.setOnClickListener {
                // When break attestation is on, clock out proceeds only if validation finds no
                // error. Otherwise the click goes straight to the presenter.
                if (presenter.isBreakAttestationEnabled()) {
                    val hasValidationError = validateBreakAttestationInputs()
                    if (!hasValidationError) {
                        presenter.onClockOutClicked()
                    }
                } else {
                    presenter.onClockOutClicked()
                }
            }
            // The themed selectableItemBackground is resolved into a drawable so the enabled
            // button shows touch feedback.
            val typedValue = TypedValue()
            context?.theme?.resolveAttribute(
                android.R.attr.selectableItemBackground, typedValue, true)
            binding.clockOutButtonContainer.foreground = ContextCompat.getDrawable(it, typedValue.resourceId)
            binding.clockOutButtonContainer.isEnabled = true
        }
    }

    /**
     * Returns true when there is an error. Checks run in a fixed order: paid answer, paid note,
     * unpaid answer, unpaid note. The first failure shows its snackbar and stops, so only one
     * message appears per tap.
     */
    private fun validateBreakAttestationInputs(): Boolean {
        val paidBreakAttestationPrompt = binding.paidBreakPromptAttestationPrompt
        val unPaidBreakAttestationPrompt = binding.unPaidBreakAttestationPrompt
        val paidBreakPromptAttestationPromptIsVisible = binding.paidBreakPromptAttestationPrompt.visibility == View.VISIBLE
        val unPaidBreakPromptAttestationPromptIsVisible = binding.unPaidBreakAttestationPrompt.visibility == View.VISIBLE

        if (paidBreakPromptAttestationPromptIsVisible && !paidBreakAttestationPrompt.isAnswerSelected()) {
            val error = getString(R.string.error_paid_break_attestation)
            showSnackbarMessage(error)
            return true
        }

        if (paidBreakPromptAttestationPromptIsVisible && paidBreakAttestationPrompt.hasEmptyNoteError()) {
            val error = getString(R.string.error_break_attestation_answer)
            showSnackbarMessage(error)
            return true
        }

        if (unPaidBreakPromptAttestationPromptIsVisible && !unPaidBreakAttestationPrompt.isAnswerSelected())  {
            val error = getString(R.string.error_unpaid_break_attestation)
            showSnackbarMessage(error)
            return true
        }

        if (unPaidBreakPromptAttestationPromptIsVisible && unPaidBreakAttestationPrompt.hasEmptyNoteError()) {
            val error = getString(R.string.error_break_attestation_answer)
            showSnackbarMessage(error)
            return true
        }

        return false
    }

    /**
     * Reverses enableClockOutButton: removing the click listener and the foreground means taps do
     * nothing and show no ripple.
     */
    private fun disableClockOutButton() {
        activity?.let {
            binding.clockOutButtonContainer.setBackgroundColor(ContextCompat.getColor(it,
                R.color.feijoa
            ))
            binding.clockOutButtonContainer.setOnClickListener(null)
            binding.clockOutButtonContainer.foreground = null
            binding.clockOutButtonContainer.isEnabled = false
        }
    }

    /**
     * Any open loader is dismissed first. The message comes from APIErrorHelper, with the generic
     * server error used when it returns null.
     */
    private fun renderError(viewState: ViewState.ErrorState) {
        hideLoading()

        (APIErrorHelper.getErrorMessage(context, viewState.error) ?: getString(R.string.error_server))
                .let { showSnackbarMessage(it) }
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(
            binding.rootClockout,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Only ActionLoadingState shows the loader; other loading states do nothing here.
     */
    private fun renderLoading(viewState: ViewState.LoadingState) {
        when (viewState) {
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderActionLoading() {
        // An existing dialog under the tag is reused, so repeated loading states do not stack
        // loaders. Committing with state loss allowed lets this run even after the fragment
        // manager has saved its state.
        val dialog = parentFragmentManager.findFragmentByTag(LOADING_DIALOG_FRAGMENT_TAG)
                as? LoaderDialogFragment

        if (dialog != null) {
            parentFragmentManager.beginTransaction().show(dialog).commitAllowingStateLoss()
        } else {
            LoaderDialogFragment.newInstance(null, true)
                    .let { loaderDialog ->
                        parentFragmentManager.beginTransaction()
                                .add(loaderDialog, LOADING_DIALOG_FRAGMENT_TAG)
                                .show(loaderDialog)
                                .commitAllowingStateLoss()
                    }
        }
    }

    /**
     * Does nothing when no loader is showing.
     */
    private fun hideLoading() {
        val dialog = parentFragmentManager.findFragmentByTag(LOADING_DIALOG_FRAGMENT_TAG)
                as? LoaderDialogFragment
        dialog?.dismiss()
    }

    /**
     * These four toggles let the presenter change the breaks prompt and its note without a full
     * data render.
     */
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

    /**
     * Clocking out is finished by the host activity. If the host is not a ClockOutActivity, only
     * the loader is dismissed.
     */
    private fun renderSuccess() {
        hideLoading()

        (activity as? ClockOutActivity)?.onClockedOut()
    }

    /**
     * Same as renderSuccess, but passes true to onClockedOut.
     */
    private fun renderSuccessAndPrompt() {
        hideLoading()

        (activity as? ClockOutActivity)?.onClockedOut(true)
    }

    companion object {
        /**
         * Shared by renderActionLoading and hideLoading so both find the same dialog.
         */
        private const val LOADING_DIALOG_FRAGMENT_TAG =
            "com.valnotix.wiw.clockin.fragment.shiftClockOut.loadingDialogFragment"
    }
}
