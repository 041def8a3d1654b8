/*
 * Shows a welcome dialog offering up to three ways into scheduling: auto import, guided setup, or
 * exploring alone. Fields are injected from the user component inside onCreateView, before any of
 * them is read. Flags from featureRouter decide which start buttons are present and which
 * subheader text appears. Whichever button is tapped, the dialog records in AppPreferences that it
 * has been seen and dismisses itself, and the two start buttons also launch their activity with a
 * slide-up transition.
 */
package com.valnotix.wiw.guidedsetup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.databinding.DialogGuidedScheduleWelcomeToSchedulerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsActivity
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent
import javax.inject.Inject

class GuidedScheduleWelcomeSchedulerDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.TransparentDialogTheme

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var featureRouter: FeatureRouter

    private lateinit var binding: DialogGuidedScheduleWelcomeToSchedulerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Clears the window background so that only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setWindowAnimations(R.style.DialogFadeAnimation)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGuidedScheduleWelcomeToSchedulerBinding.inflate(inflater)

        // Must run before the featureRouter calls below, because reading a lateinit field before
        // injection throws UninitializedPropertyAccessException.
        Injector.userComponent.inject(this)

        binding.getStartedButton.setIsPresent(featureRouter.isGuidedScheduleSetupEnabled())

        binding.autoImportButton.setIsPresent(featureRouter.isAutoImportEnabled())

        binding.autoImportButton.setOnClickListener {
            startActivity(GuidedScheduleAutoImportOptionsActivity.IntentBuilder(requireContext()).build())
            // Called right after startActivity so that the slide_in_up enter animation applies to
            // the activity just started.
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none)
            appPreferences.setHasSeenGuidedScheduleScheduleDialog(true)
            dismiss()
        }

        binding.getStartedButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.HelpMeGetStarted, requireActivity())
            startActivity(GuidedScheduleSetupActivity.IntentBuilder(requireContext()).build())
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none)
            appPreferences.setHasSeenGuidedScheduleScheduleDialog(true)
            dismiss()
        }

        binding.exploreButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.IWantToExploreOnMyOwn, requireActivity())
            // All three buttons set this flag before dismissing.
            appPreferences.setHasSeenGuidedScheduleScheduleDialog(true)
            dismiss()
        }

        // The asset is chosen from the current night mode each time the view is created.
        binding.lottieWelcomeAnimation.setAnimation(
            if (isInNightMode(requireContext())) "lottie/gss_welcome_animation_dark.json"
            else "lottie/gss_welcome_animation.json"
        )

        // Follows the same flag as the auto import button, so the subheader matches whether that
        // button is present.
        binding.subHeader.text =
            if (featureRouter.isAutoImportEnabled()) getString(R.string.where_build_schedule)
            else getString(R.string.take_a_tour)

        return binding.root
    }
}
