/*
 * Shows a primer dialog before a system permission request, either for push notifications or for
 * location (in and out variants), chosen by an AllowPermissionType passed in the arguments bundle.
 * newInstance stores the type, and onCreateView inflates the binding, injects dependencies, then
 * fills the image, texts and buttons for that type. Each button tap logs an analytics interaction.
 * The primary and cancel buttons also post a fragment result to the parent FragmentManager under
 * AskPermissionDialogKeys.REQUEST_KEY before dismissing.
 */
package com.valnotix.wiw.permissions

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.properties.PermissionsValues.LocationPermissionPrimerInteraction
import com.valnotix.wiw.analytics.properties.PermissionsValues.PushNotificationPermissionPrimerInteraction
import com.valnotix.wiw.databinding.DialogAskPermissionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity.AllowPermissionType
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity.AllowPermissionType.LOCATION_IN
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity.AllowPermissionType.LOCATION_OUT
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity.AllowPermissionType.PUSH_NOTIFICATIONS
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.safeDismiss
import com.valnotix.wiw.util.ui.setIsPresent
import javax.inject.Inject

class AskPermissionDialogFragment : DialogFragment() {

    private lateinit var binding: DialogAskPermissionBinding
    /**
     * Read once, on first use; null when arguments are missing or hold something other than an
     * AllowPermissionType, which makes renderUiForPermissionType throw.
     */
    private val type: AllowPermissionType? by lazy {
        arguments?.getSerializable(AskPermissionDialogKeys.KEY_TYPE) as? AllowPermissionType
    }

    /**
     * Both injected fields are set by Injector.userComponent in onCreateView and must not be read
     * before that call.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher

    companion object {
        const val KEY_TYPE = "com.valnotix.wiw.permissions.askpermission.key.type"
        const val PREFIX = "com.valnotix.wiw.permissions.askpermission"

        /**
         * Stores the type as a Serializable under AskPermissionDialogKeys.KEY_TYPE in the
         * arguments, so it is still available when the system recreates the fragment.
         */
        fun newInstance(type: AllowPermissionType): AskPermissionDialogFragment {
            return AskPermissionDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(AskPermissionDialogKeys.KEY_TYPE, type) }
            }
        }
    }

    override fun getTheme(): Int = R.style.TransparentDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window's default background so only the inflated layout is drawn; both window
        // calls are skipped if the dialog has no window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setWindowAnimations(R.style.DialogFadeAnimation)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAskPermissionBinding.inflate(inflater, container, false)
        // Must run before renderUiForPermissionType, which reads appPreferences and wires
        // listeners that use analyticsDispatcher; touching those lateinit fields earlier throws
        // UninitializedPropertyAccessException.
        Injector.userComponent.inject(this)
        renderUiForPermissionType()
        return binding.root
    }

    private fun renderUiForPermissionType() {
        when (type) {
            PUSH_NOTIFICATIONS -> {
                // Marks the user as prompted as soon as the dialog renders and carries over the
                // stored showAgain flag, so a stored true stays true and only the don't-ask-again
                // button turns it off; rendering again after recreation writes the same values.
                val permissions = appPreferences.hasBeenPromptedForPushNotifificationsPermission()
                appPreferences.setHasUserBeenPromptedForPushNotificationsPermission(
                    true,
                    permissions.showAgain
                )
                binding.heroImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hero_notification_bell_small))
                binding.primaryCta.text = getString(R.string.ask_permission_notifications_cta)
                binding.header.text = getString(R.string.ask_permission_notifications_header)
                binding.body.text = getString(R.string.ask_permission_notifications_body)
                binding.cancelContainer.setIsPresent(false)
                // Remind me later posts no fragment result and leaves preferences as written
                // above, so the parent gets nothing back for this choice.
                binding.remindMeLaterContainer.setOnClickListener {
                    analyticsDispatcher.trackPushNotificationsPrimerInteraction(PushNotificationPermissionPrimerInteraction.RemindMeLater)
                    safeDismiss()
                }
                binding.dontAskAgainContainer.setOnClickListener {
                    // Turns showAgain off while keeping the prompted flag true.
                    appPreferences.setHasUserBeenPromptedForPushNotificationsPermission(true, false)
                    analyticsDispatcher.trackPushNotificationsPrimerInteraction(PushNotificationPermissionPrimerInteraction.DontAskAgain)
                    safeDismiss()
                }
            }
            LOCATION_IN, LOCATION_OUT -> {
                binding.heroImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.hero_location_small))
                binding.primaryCta.text = getString(R.string.ask_permission_location_cta)
                // LOCATION_IN and LOCATION_OUT share the image, button and cancel handling and
                // differ only in header and body text.
                binding.header.text = if (type == LOCATION_IN) {
                    getString(R.string.ask_permission_location_header)
                } else {
                    getString(R.string.ask_permission_location_header_out)
                }
                binding.body.text = if (type == LOCATION_IN) {
                    getString(R.string.ask_permission_location_body)
                } else {
                    getString(R.string.ask_permission_location_body_out)
                }
                binding.remindMeLaterContainer.setIsPresent(false)
                binding.dontAskAgainContainer.setIsPresent(false)
                binding.cancelContainer.setIsPresent(true)
                binding.cancelContainer.setOnClickListener {
                    // Sends ACTION_CANCEL to whatever listener is registered for REQUEST_KEY on
                    // the parent FragmentManager, before logging and dismissing.
                    parentFragmentManager.setFragmentResult(
                        AskPermissionDialogKeys.REQUEST_KEY,
                        bundleOf(AskPermissionDialogKeys.RESULT_ACTION to AskPermissionDialogKeys.ACTION_CANCEL)
                    )
                    analyticsDispatcher.trackLocationPrimerInteraction(LocationPermissionPrimerInteraction.Cancel)
                    safeDismiss()
                }
            }
            else -> {
                // Reached when type is null or is any AllowPermissionType not handled above.
                throw RuntimeException("Must set a valid permission type")
            }
        }
        // Shared by all types: posts ACTION_PRIMARY under RESULT_ACTION, logs Enable to the
        // analytics event for the type, then dismisses.
        binding.primaryCta.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                AskPermissionDialogKeys.REQUEST_KEY,
                bundleOf(AskPermissionDialogKeys.RESULT_ACTION to AskPermissionDialogKeys.ACTION_PRIMARY)
            )
            // The empty else is not reached here, because any other type already threw during
            // rendering.
            when (type) {
                PUSH_NOTIFICATIONS -> analyticsDispatcher.trackPushNotificationsPrimerInteraction(PushNotificationPermissionPrimerInteraction.Enable)
                LOCATION_IN, LOCATION_OUT -> analyticsDispatcher.trackLocationPrimerInteraction(LocationPermissionPrimerInteraction.Enable)
                else -> {}
            }
            safeDismiss()
        }
    }
}
