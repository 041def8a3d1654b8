/*
 * Shows a blocking cutover screen with three exits: continue to the embedded flow or the external
 * app, log out, or switch workplace. onCreateView inflates the binding, injects dependencies
 * through a subcomponent built around the host activity's ConfigurationRetainer, attaches the
 * presenter, wires the buttons and logs that the screen was shown. Every button first logs an
 * analytics event tagged with the CUTOVER status and then acts. render ignores view state, so the
 * screen's content is fixed once setupUi has run.
 */
package com.valnotix.wiw.announcement

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.posthog.PostHog
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.PosthogDispatcher
import com.valnotix.wiw.analytics.values.RipplingMigrationValues
import com.valnotix.wiw.databinding.FragmentRipplingAnnouncementBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.rippling.RipplingReactActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import com.cynovio.core.model.MigrationStatus
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class RipplingAnnouncementFragment : Fragment(), RenderableView {

    //region Dependencies

    lateinit var binding: FragmentRipplingAnnouncementBinding

    @Inject
    @VisibleForTesting
    lateinit var presenter: RipplingAnnouncementPresenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    //endregion

    //region Fragment Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRipplingAnnouncementBinding.inflate(inflater, container, false)
        val configurationRetainer = (activity as? ConfigurationRetainer)
        // Injection has to finish before presenter, featureRouter or analyticsDispatcher is
        // touched. When the host is not a ConfigurationRetainer the cast gives null, and the
        // module then builds a new presenter without caching it.
        Injector.userComponent.plus(
            RipplingAnnouncementModule(configurationRetainer)
        ).inject(this)
        // Arguments win over saved state. RipplingAnnouncementActivity adds this fragment without
        // arguments, so there the presenter gets savedInstanceState, which is null on first
        // launch.
        presenter.attachView(this, arguments ?: savedInstanceState)

        setupUi()
        analyticsDispatcher.trackMigrationCutoverScreenShown(MigrationStatus.CUTOVER.value)

        return binding.root
    }
    //endregion

    //region View Setup
    private fun setupUi() {
        // The embedded path opens an in-app screen. The other path targets the external app found
        // under RIPPLING_PACKAGE.
        if (featureRouter.isEmbeddedRipplingEnabled()) {
            with(binding) {
                downloadUseRipplingButton.text = getString(R.string.continue_cta)
                downloadUseRipplingButton.setOnClickListener {
                    openEmbeddedRippling()
                }
            }
        } else {
            val pm = requireActivity().packageManager
            // getPackageInfo throws when the package is not installed, so the label switches to
            // "open" only for an installed app and otherwise keeps the layout's default text.
            try {
                pm.getPackageInfo(RipplingAnnouncementKeys.RIPPLING_PACKAGE, 0)
                binding.downloadUseRipplingButton.text = getString(R.string.open_rippling)
            } catch (e: PackageManager.NameNotFoundException) {
                // do nothing
            }
            binding.downloadUseRipplingButton.setOnClickListener {
                // The install check runs again at click time because the app may have been
                // installed or removed after the label was set. If it is installed, the deep link
                // is pinned to that package with setPackage; if not, the web link is opened by any
                // handler.
                try {
                    requireActivity().packageManager.getPackageInfo(RipplingAnnouncementKeys.RIPPLING_PACKAGE, 0)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RipplingAnnouncementKeys.RIPPLING_DEEPLINK)
                    )
                    intent.setPackage(RipplingAnnouncementKeys.RIPPLING_PACKAGE)
                    startActivity(intent)
                } catch (e: PackageManager.NameNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(RipplingAnnouncementKeys.RIPPLING_WEB_LINK)
                        )
                    )
                }
            }
        }

        // The event is logged before logout() resets PostHog, so it is still tied to the current
        // user.
        binding.logoutButton.setOnClickListener {
            analyticsDispatcher.trackMigrationCutoverScreenSelect(
                action = RipplingMigrationValues.CutoverScreenAction.LogOut,
                migrationStatus = MigrationStatus.CUTOVER.value
            )
            logout()
        }

        binding.switchWorkplaceButton.setOnClickListener {
            analyticsDispatcher.trackMigrationCutoverScreenSelect(
                action = RipplingMigrationValues.CutoverScreenAction.SwitchWorkplace,
                migrationStatus = MigrationStatus.CUTOVER.value
            )
            startActivity(WorkplacesActivity.newIntent(requireContext()))
        }
    }
    //endregion

    //region Rendering Overrides
    override fun render(state: ViewState) {
        // do nothing
    }

    //endregion

    //region Class Logic

    private fun openEmbeddedRippling() {
        // Preview mode is off and the source is the blocking screen, which tells this launch apart
        // from other embedded entry points.
        analyticsDispatcher.trackMigrationEmbeddedRipplingOpen(
            isPreviewMode = false,
            migrationStatus = MigrationStatus.CUTOVER.value,
            source = RipplingMigrationValues.EmbeddedRipplingSource.CutoverBlockingScreen
        )
        startActivity(
            RipplingReactActivity.IntentBuilder(requireContext()).build()
        )
    }

    private fun logout() {
        // flush runs before reset so events queued so far are sent under the current identity. The
        // super properties are then set again on the reset client, and the logout work is enqueued
        // last.
        PostHog.flush()
        PostHog.reset()
        PosthogDispatcher(presenter.application).setSuperProperties()
        LogoutIntentService.enqueueWork(requireContext())
    }

    //endregion

}
