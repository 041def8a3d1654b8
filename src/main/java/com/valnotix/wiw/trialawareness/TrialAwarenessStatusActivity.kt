/*
 * Shows how much of the trial is left on the injected account's planExpires, with one
 * call-to-action button. When web links are enabled, the button opens the billing plans page in a
 * WebViewActivity and sets RESULT_OK for the launcher. Otherwise it opens a help center article.
 * setText fills in the header, the description and the button label, and picks the ctaValue that
 * the click handler reports. The plans URL is chosen from the current API environment.
 */
package com.valnotix.wiw.trialawareness

import android.net.Uri
import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.databinding.ActivityTrialAwarenessStatusBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.base.WebViewActivity
import com.valnotix.wiw.util.HelpCenterHelper
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

import org.joda.time.DateTime
import org.joda.time.Days

import javax.inject.Inject

class TrialAwarenessStatusActivity : BaseAppCompatActivity() {

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var helpCenterHelper: HelpCenterHelper

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var featureRouter : FeatureRouter

    private lateinit var binding: ActivityTrialAwarenessStatusBinding
    /**
     * setText overwrites this on every onCreate to match the button label, so the default only
     * holds until then.
     */
    private var ctaValue: DashboardValues.TrialAwarenessCtaValues = DashboardValues.TrialAwarenessCtaValues.KeepMySchedule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrialAwarenessStatusBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.free_trial)

        binding.toolbar.root.setNavigationOnClickListener {
            analyticsDispatcher.trackDashboardTrialAwarenessClose()
            finish()
        }
        // Injection comes before setText and the feature-flag branch, which read injected fields.
        // The navigation listener above reads analyticsDispatcher only when clicked, which is
        // after this line.
        Injector.getUserComponent().inject(this)

        setText()

        if (featureRouter.isWebLinksEnabled()) {
            binding.keepScheduleBtn.setOnClickListener {
                analyticsDispatcher.trackDashboardTrialAwarenessCTASelect(ctaValue)
                startActivity(
                    WebViewActivity.newIntent(
                        this,
                        getString(R.string.plans),
                        buildUrl()
                    )
                )
                // The activity is not finished here, so the caller gets RESULT_OK only once this
                // screen is closed.
                setResult(RESULT_OK)
            }
        } else {
            binding.keepScheduleBtn.setOnClickListener {
                analyticsDispatcher.trackDashboardTrialAwarenessCTASelect(ctaValue)
                helpCenterHelper.launchHelpCenter(HELP_CENTER_TRIAL_AWARENESS_SUFFIX, this)
            }
        }
    }

    private fun setText() {
        // Whole days, truncated. For example, half a day left gives 0, which shows the expired
        // texts, just as the dashboard card would show 0.
        val daysLeft = Days.daysBetween(DateTime.now(), account.planExpires).days
        if (daysLeft > 0) {
            // daysLeft is passed twice: first as the quantity that picks the plural form, then as
            // the format argument.
            binding.trialStatusHeader.text =  resources.getQuantityString(R.plurals.n_days_remaining_on_trial, daysLeft, daysLeft)
            binding.trialStatusDescription.text = getString(R.string.trial_find_out_more)
        } else {
            binding.trialStatusHeader.text = getString(R.string.trial_expired)
            binding.trialStatusDescription.text = getString(R.string.trial_ended_blurb)
        }

        if (featureRouter.isWebLinksEnabled()) {
            ctaValue = DashboardValues.TrialAwarenessCtaValues.UpgradeToday
            binding.keepScheduleBtn.text = getString(R.string.upgrade_today)
        } else {
            ctaValue = DashboardValues.TrialAwarenessCtaValues.KeepMySchedule
            binding.keepScheduleBtn.text = getString(R.string.keep_your_schedule)
        }
    }

    private fun buildUrl(): Uri {

        // Matches on the environment name. Any environment other than staging and acceptance,
        // including an unrecognised one, gets the production URL.
        return when (apiEnvironment.name) {
            APIEnvironment.STAGING_ENVIRONMENT.name ->
                return Uri.parse(STAGING_URL)
            APIEnvironment.ACCEPTANCE_ENVIRONMENT.name ->
                return Uri.parse(ACCEPTANCE_URL)
            else ->
                return Uri.parse(PROD_URL)
        }
    }

    companion object {
        private const val STAGING_URL = "https://appx.staging-host.example/billing/plans?source=\"Android painted door billing\""
        private const val ACCEPTANCE_URL = "https://appx.acceptance-host.example/billing/plans?source=\"Android painted door billing\""
        private const val PROD_URL = "https://appx.prod-host.example/billing/plans?source=\"Android painted door billing\""
    }
}
