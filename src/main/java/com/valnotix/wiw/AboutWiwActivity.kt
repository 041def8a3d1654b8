/*
 * Shows an about screen with the app version and two license screens, and hides a set of debug
 * tools behind a tap gesture on the version text. onCreate inflates the view binding, injects the
 * repository, preferences and analytics dispatcher, then wires every button. The injected fields
 * are only read inside click handlers, so they are set before any of them can run. The click
 * counter, its main-thread Handler and the reset Runnable form shared state: each tap on the
 * version cancels the pending reset and schedules a new one, so only taps that follow each other
 * within the timeout keep counting.
 */
package com.valnotix.wiw

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.FRESignupValues
import com.valnotix.wiw.analytics.values.FreePlanValues
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.analytics.values.SignupValues
import com.valnotix.wiw.announcement.model.AnnouncementRepository
import com.valnotix.wiw.databinding.ActivityAboutWiwBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rippling.RipplingReactActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import io.sentry.Sentry
import javax.inject.Inject

class AboutWiwActivity : BaseAppCompatActivity() {

    @Inject
    lateinit var announcementRepository: AnnouncementRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * Last progress toast shown, kept so the next tap can cancel it and the messages replace each
     * other instead of queueing.
     */
    private var toast: Toast? = null

    /**
     * Taps counted in the current streak; only touched on the main thread, by the click listener
     * and the reset Runnable.
     */
    private var clickCount = 0
    /**
     * Bound to the main looper, so the reset runs on the same thread as the click listener and
     * needs no locking.
     */
    private val clickHandler = Handler(Looper.getMainLooper())

    private val resetClickCountRunnable = Runnable {
        clickCount = 0
    }

    private lateinit var binding: ActivityAboutWiwBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutWiwBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Injector.getUserComponent().inject(this)

        setSupportActionBar(binding.toolbar.root)
        setTitle(getString(R.string.about_when_i_work))
        binding.toolbar.root.setNavigationOnClickListener { view: View -> finish() }
        binding.versionText.text = "14.4-1752-1752"
        binding.btnLicenses.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this, OssLicensesMenuActivity::class.java
                )
            )
        }
        binding.btnLicensesOther.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    OtherLicensesActivity::class.java
                )
            )
        }
        // Tapping the version quickly enough times reveals the debug tools
        binding.versionText.setOnClickListener { view: View ->
            clickHandler.removeCallbacks(resetClickCountRunnable)
            // With a threshold of 5: tap 1 shows nothing, taps 2 to 4 show 3, 2 and 1 remaining,
            // tap 5 reveals the tools, and tap 6 sets the count back to 0 so the next tap starts a
            // new streak.
            clickCount++
            if (clickCount in 2..4) {
                val remainingClicks = (CLICK_THRESHOLD - clickCount)
                toast?.cancel()
                toast = Toast.makeText(
                    this,
                    "You have $remainingClicks clicks remaining to unlock local flags",
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            } else if (clickCount == CLICK_THRESHOLD) {
                // Nothing in this class hides these controls again, so later streaks only repeat
                // the same calls.
                binding.localFlagView.setIsPresent(true)
                binding.btnFirePosthog.setIsPresent(true)
                binding.btnResetAnnouncements.setIsPresent(true)
                binding.btnResetEmployeeOnboarding.setIsPresent(true)
                binding.btnSentryCrash.setIsPresent(true)
                binding.btnRipplingDeeplink.setIsPresent(true)
                binding.btnOpenRipplingRn.setIsPresent(true)
            } else if (clickCount > CLICK_THRESHOLD) {
                clickCount = 0
            }
            // Re-armed after every tap, including the one that revealed the tools; if no tap
            // follows within CLICK_TIMEOUT milliseconds the streak resets to 0.
            clickHandler.postDelayed(resetClickCountRunnable, CLICK_TIMEOUT)
        }
        binding.btnResetAnnouncements.setOnClickListener {
            announcementRepository.resetAnnouncements()
        }
        binding.btnResetEmployeeOnboarding.setOnClickListener {
            appPreferences.resetEmployeeOnboardingStatus()
        }
        binding.btnSentryCrash.setOnClickListener {
            // The exception is only built and reported, never thrown, so the app keeps running
            // after the button is pressed.
            val exception = Exception("Sentry Test Exception")
            Toast.makeText(this, "Sent test exception to Sentry", Toast.LENGTH_SHORT).show()
            Sentry.captureException(exception)
        }
        binding.btnRipplingDeeplink.setOnClickListener {
            val packageName = "com.people.rippling"
            try {
                // Serves as an installed check: it throws NameNotFoundException when the package
                // is not found, which jumps to the store fallback before any intent is built.
                packageManager.getPackageInfo(packageName, 0)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("rippling://link.rippling.com?path=/time-attendance/timeclock")
                )
                // Restricts resolution to that one package so the deep link opens in no other
                // handler.
                intent.setPackage(packageName)
                startActivity(intent)
            } catch (e: PackageManager.NameNotFoundException) {
                openPlayStore(packageName)
            }
        }
        binding.btnFirePosthog.setOnClickListener { firePosthogEvents() }
        binding.btnOpenRipplingRn.setOnClickListener {
            val intent = Intent(this, RipplingReactActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Opens the store listing for the given package, first through the market scheme and, when no
     * activity handles that scheme, through the https address instead.
     */
    private fun openPlayStore(packageName: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Dispatches a fixed series of analytics events, one call per event in the order written, each
     * with literal arguments and this activity; it reads no state, so every press sends the same
     * series.
     */
    fun firePosthogEvents() {
        analyticsDispatcher.trackClickToSignUp(this)
        analyticsDispatcher.trackIdentifySignupPurpose(
            SignupValues.IdentifySignupValue.Employer,
            this
        )
        analyticsDispatcher.trackSignupFormSubmitted(true, false, this)
        analyticsDispatcher.trackCreateNewWorkplace("20", this)
        analyticsDispatcher.trackDescribeWorkWeek("SUN", this)
        analyticsDispatcher.trackAddEmployees(false, this)
        analyticsDispatcher.trackCreatePositions(this)
        analyticsDispatcher.trackExitOnboarding(0, this)
        analyticsDispatcher.trackSubmitExpectedEmployees(true, 20, this)
        analyticsDispatcher.trackSubmitIndustry(true, 22, 23, this)
        analyticsDispatcher.trackSubmitSignupForm(
            signedUpWithSso = false,
            ssoType = SignupValues.SignupFormSubmittedValue.SsoType.None,
            activity = this
        )
        analyticsDispatcher.trackSignUpCompleted(
            signedUpWithSso = false,
            ssoType = SignupValues.SignupFormSubmittedValue.SsoType.None,
            numEmployees = 20,
            personId = -1,
            userId = -1,
            accountId = -1,
            activity = this
        )
        analyticsDispatcher.trackViewEmailAlreadyInUseDialog(this)
        analyticsDispatcher.trackClicksEmailInUseDialog(
            FRESignupValues.ActionTakenOnEmailInUseDialogValues.ActionTakenClose,
            this
        )
        analyticsDispatcher.trackInviteOthers(
            FRESignupValues.InviteOthersActionTakenValues.ActionTakenSkip,
            activity = this
        )
        analyticsDispatcher.trackViewTimeLeftOnTrial(14, this)
        analyticsDispatcher.trackShiftCreated(false, false, false, false, false, 1, this)
        analyticsDispatcher.trackAddShiftClicked(this)
        analyticsDispatcher.trackPublishAllShiftsClicked(this)
        analyticsDispatcher.trackCreateCustomShift(this)
        analyticsDispatcher.trackCreateShiftFromTemplate(this)
        analyticsDispatcher.trackSaveShiftTemplate(this)
        analyticsDispatcher.trackCopyShift(this)
        analyticsDispatcher.trackEditShift(this)
        analyticsDispatcher.trackSaveEditedShift(this)
        analyticsDispatcher.trackScheduleFiltersApplied(false, false, false, false, false, this)
        analyticsDispatcher.trackApplyRequestFilters(false, false, false, false, this)
        analyticsDispatcher.trackAddNewUser(this)
        analyticsDispatcher.trackViewedSplashPage(FreePlanValues.ViewedSplashPageValues.WorkChat, this)
        analyticsDispatcher.trackViewedPayGate(FreePlanValues.ViewedPayGateValues.Documents, this)
        analyticsDispatcher.trackGuidedSetupViewedSetupStep(
            GSCValues.StepValues.AddUsers,
            GSCValues.TypeValues.TypeManualAndroid,
            this
        )
        analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.Finish, this)
    }

    companion object {
        /**
         * Number of taps in one streak that reveals the debug tools; the 2..4 toast range in the
         * listener is written separately and must stay just below this value.
         */
        private const val CLICK_THRESHOLD = 5
        /**
         * Longest gap in milliseconds between taps before the streak is reset.
         */
        private const val CLICK_TIMEOUT: Long = 800
    }
}
