/*
 * Shows the promote-web text and one button: onViewCreated fills the HTML-formatted text, wires
 * the click and injects the @Inject fields through the user component. A click sends two analytics
 * events and a Mercury gesture event tagged with the user's role, then finishes the host activity
 * and opens the dashboard with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.valnotix.wiw.onboarding

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.databinding.FragmentPromoteWebBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.dashboard.DashboardFragment
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import javax.inject.Inject

class PromoteWebFragment : Fragment() {

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject
    lateinit var logger: MercuryLogger
    @Inject
    lateinit var user: User

    private lateinit var binding: FragmentPromoteWebBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromoteWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textviewVisitCynovio.text = getSpannedText(getString(R.string.visit_cynovio_com_to_login))
        binding.buttonPromoteWeb.setOnClickListener { onButtonClick() }
        // Placed after the listener is set; this holds because clicks reach onButtonClick on the
        // main thread only after onViewCreated returns, and the handler needs these fields.
        Injector.getUserComponent().inject(this)
    }

    /**
     * The two-argument fromHtml exists from API 24; the annotation tells lint to accept that call.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun getSpannedText(text: String): Spanned {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun onButtonClick() {
        analyticsDispatcher.trackCreateWorkplaceAccountSetupNext()
        analyticsDispatcher.trackDashboardShown(DashboardValues.DashboardTabSourceValues.AccountSetupNext)
        logger.logEvent(EventType.Gesture, AppComponent.Onboarding) {
            userRole(user.role.friendlyName)
            screen("onboardingWebInfo")
            target("gotIt")
        }
        // finish() only schedules teardown, so requireContext() below still returns the attached
        // context for building and starting the dashboard intent.
        activity?.finish()
        val intent = DashboardFragment.newIntent(requireContext()).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }
}
