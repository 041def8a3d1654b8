/*
 * Shows a bottom sheet where the user picks a paid or an unpaid break, and draws whatever
 * ViewState the presenter pushes through render. onViewCreated builds the Dagger subcomponent,
 * injects the presenter and then attaches the view with the navigation arguments or the saved
 * state. onDestroyView detaches it. A tap disables both break buttons and passes the choice to the
 * presenter. The presenter answers with a loading state for that button, then either a success
 * state, which posts a shared event and closes the sheet, or an error state, which turns the
 * buttons back on and shows a snackbar.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.ClockInOutSuccessEvent
import com.valnotix.wiw.databinding.FragmentUnscheduledBreaksSelectionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import javax.inject.Inject

class UnscheduledBreaksSelectionFragment : Fragment(), RenderableView {

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUnscheduledBreaksSelectionBinding

    /**
     * Supplied by UnscheduledBreaksSelectionModule, so after a configuration change it can be the
     * same instance the activity's ConfigurationRetainer kept.
     */
    @Inject
    internal lateinit var presenter: UnscheduledBreaksSelectionPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnscheduledBreaksSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button needs no presenter, so it is wired before injection.
        initializeCloseButton()
        // When the hosting activity is not a ConfigurationRetainer, the cast yields null and the
        // module builds a new presenter on every injection.
        val retainer = activity as? ConfigurationRetainer
        Injector.userComponent
            .plus(UnscheduledBreaksSelectionModule(retainer))
            .inject(this)

        // Navigation arguments take precedence, and the saved bundle is passed only when the
        // fragment has no arguments.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    private fun initializeCloseButton() {
        binding.closeButton.setOnClickListener { resetClockInBottomSheet() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in onViewCreated, so the presenter stops rendering into a binding
        // whose views are gone.
        presenter.detachView()
    }

    override fun render(viewState: ViewState) {
        // Any state not listed here passes through the when with no effect.
        when (viewState) {
            is UnscheduledBreaksSelectionDataState -> renderDataState(viewState)
            is BreakStartSuccessViewState -> renderOnBreakStarted()
            is ViewState.LoadingState.ActionLoadingState -> renderLoading()
            is UnpaidBreakLoadingState -> renderStartBreakLoading(isPaid = false)
            is PaidBreakLoadingState -> renderStartBreakLoading(isPaid = true)
            is ViewState.ErrorState -> renderError(viewState)
        }
    }

    /**
     * Only the chosen button's spinner is shown; renderError and renderDataState hide both again.
     */
    private fun renderStartBreakLoading(isPaid: Boolean) {
        if (isPaid) {
            binding.paidBreakLoading.setIsPresent(true)
        } else {
            binding.unpaidBreakLoading.setIsPresent(true)
        }
    }

    private fun renderError(viewState: ViewState.ErrorState) {
        // Turns back on both buttons, which were disabled when a break was chosen, so the user can
        // try again.
        setClickListeners()
        binding.paidBreakLoading.setIsPresent(false)
        binding.unpaidBreakLoading.setIsPresent(false)
        // Falls back to the generic server error text when the helper returns no message for this
        // error.
        showSnackbarMessage(
            APIErrorHelper.getErrorMessage(requireContext(), viewState.error)
                ?: getString(R.string.error_server)
        )
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading() {
        binding.lottieLoading.setIsPresent(true)
    }

    private fun renderOnBreakStarted() {
        // Skipped when the fragment has no context, so in that case no event is sent and the sheet
        // is not reset.
        context?.let {
            SharedEventFlow.sendEvent(ClockInOutSuccessEvent(it.getString(R.string.break_started)))
            resetClockInBottomSheet()
        }
    }

    private fun renderDataState(dataState: UnscheduledBreaksSelectionDataState) {
        // With scheduled breaks the header keeps the text from its layout.
        if (!dataState.hasScheduledBreaks) {
            binding.headerText.text = getString(R.string.break_options)
        }
        // Nothing to choose from, so close the sheet
        if (!dataState.isPaidBreakEnabled && !dataState.isUnpaidBreakEnabled) {
            resetClockInBottomSheet()
        }
        // Each option shows only when enabled. For example, paid true and unpaid false shows the
        // paid container alone, with no divider.
        binding.paidBreakContainer.setIsPresent(dataState.isPaidBreakEnabled)
        binding.unPaidBreakContainer.setIsPresent(dataState.isUnpaidBreakEnabled)
        binding.divider.setIsPresent(dataState.isPaidBreakEnabled && dataState.isUnpaidBreakEnabled)

        // When a break cannot be started, both buttons stay greyed out and have no listeners.
        if (dataState.canStartBreak)
            setClickListeners()
        else
            disableButtons()

        // Every data state hides all loading indicators and reveals the header.
        binding.lottieLoading.setIsPresent(false)
        binding.paidBreakLoading.setIsPresent(false)
        binding.unpaidBreakLoading.setIsPresent(false)
        binding.headerContainer.setIsPresent(true)
        binding.headerDivider.setIsPresent(true)
    }

    /**
     * Listeners are set again each time because disable() removes them.
     */
    private fun setClickListeners() {
        binding.startPaidBreakButton.enable()
        binding.startUnpaidBreakButton.enable()
        binding.startPaidBreakButton.setOnClickListener {
            // Both buttons are disabled before the presenter is called, which blocks a double tap
            // or a paid selection followed by an unpaid one. They stay off until an error or a
            // data state allowing breaks arrives.
            disableButtons()
            presenter.onBreakSelected(true)
        }
        binding.startUnpaidBreakButton.setOnClickListener {
            disableButtons()
            presenter.onBreakSelected(false)
        }
    }


    private fun disableButtons() {
        binding.startPaidBreakButton.disable()
        binding.startUnpaidBreakButton.disable()
    }

    /**
     * Restores the green enabled background and the ripple foreground resolved from the theme's
     * selectableItemBackground.
     */
    private fun RelativeLayout.enable() {
        background = ContextCompat.getDrawable(context, R.drawable.button_green_large_rounded_corners)
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        isEnabled = true
    }

    /**
     * Removes the click listener as well as greying the button out, so setClickListeners must run
     * before the button works again.
     */
    private fun RelativeLayout.disable() {
        background = ContextCompat.getDrawable(context, R.drawable.button_disabled_green_large_rounded_corners)
        setOnClickListener(null)
        foreground = null
        isEnabled = false
    }
}
