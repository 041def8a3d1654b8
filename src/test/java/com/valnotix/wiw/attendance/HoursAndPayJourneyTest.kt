/*
 * Turns on payroll for the account, and the step-up flag for the flag client, before an employee
 * logs in. The first test seeds time entries across the last and current week, then follows the
 * Hours & pay tab's paycheck through its summary and step-up to the downloaded paystub. The second
 * test opens the profile's Pay tab, taps "Manage accounts", passes step-up and checks the page the
 * web view loads. Each step-up screen's result is fed back by hand to the screen that started it,
 * and only then does that screen go on.
 */
package com.valnotix.wiw.attendance

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.valnotix.wiw.attendance.paystubs.CheckOnboardingActivity
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import android.widget.TextView
import com.cynovio.localapi.TimeEntry
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.paystubs.PaycheckSummaryActivity
import com.valnotix.wiw.attendance.paystubs.PaystubDetailActivity
import com.valnotix.wiw.attendance.paystubs.PaystubDetailFragment
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import android.content.Context
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With payroll on for the account, an employee's Hours & pay tab shows the running period's hours and the last
 * closed period's paycheck (the entries' wages at the user's rate), which opens its summary and, after the password is
 * asked again (step-up), the paystub; the profile's Pay tab shows the payroll record and opens the provider's pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HoursAndPayJourneyTest {

    /**
     * Runs before each test, so feature and data changes made in the store reach the app.
     */
    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun theTabShowsThisPeriodsHoursAndLastPeriodsPaycheck() {
        val store = AppJourney.server.store
        // The account feature turns payroll on for the account.
        store.account(1)!!.features += "payroll-check"
        // The flag client's preferences hold flag values as strings.
        AppJourney.app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit().putString("step-up-auth", "true").commit()
        val today = LocalDate.now(ZoneOffset.UTC)
        // dayOfWeek runs from Monday 1 to Sunday 7, so the % 7 makes Sunday 0 and weeks start on
        // Sunday. For example, a Wednesday (3) steps back 3 days to Sunday.
        val thisWeek = today.minusDays((today.dayOfWeek.value % 7).toLong())
        // Marks the previous week, keyed by its first day's epoch day, as a closed payroll.
        store.closedPayrolls += thisWeek.minusWeeks(1).toEpochDay()
        // 9 h last week, 4.5 h this week (Sam Chen earns 15.50 an hour)
        listOf(thisWeek.minusDays(6), thisWeek.minusDays(5), thisWeek).forEach { d ->
            store.times += TimeEntry(store.nextId(), 1, 42, null, 31, 21, d.atTime(8, 0).toInstant(ZoneOffset.UTC),
                d.atTime(12, 30).toInstant(ZoneOffset.UTC), "", 42, 42)
        }

        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.hoursAndPayFragment).performClick()
        AppJourney.waitUntil { home.findViewById<TextView>(R.id.recentPaycheckAmount)?.text?.isNotEmpty() == true }
        // Last week has two 4.5 h entries (Monday and Tuesday), 9 h in total; 9 × 15.50 = 139.50.
        assertEquals("$139.50", home.findViewById<TextView>(R.id.recentPaycheckAmount).text.toString())
        // This week has only the Sunday entry: 08:00 to 12:30 UTC, which is 4.5 h.
        assertEquals("4.5", home.findViewById<TextView>(R.id.hoursWorked).text.toString())

        home.findViewById<View>(R.id.recentPaycheckContainer).performClick()
        val summary = open<PaycheckSummaryActivity>(nextStarted())
        summary.waitForText("$139.50")

        // the paystub itself asks for the password again (step-up), then is downloaded with the step-up token
        summary.findViewById<View>(R.id.paystubBtn).performClick()
        // (the home screen's permission request was started in between)
        val stepUpIntent = generateSequence { nextStarted() }.first { it.component != null }
        val stepUp = open<StepUpAuthActivity>(stepUpIntent)
        stepUp.findViewById<TextView>(R.id.password).text = "Harbor-Cafe-2"
        stepUp.findViewById<View>(R.id.confirmButton).performClick()
        AppJourney.waitUntil { stepUp.isFinishing }
        // The step-up screen's own result code and data are handed back to the summary, which then
        // starts the paystub screen.
        shadowOf(summary).receiveResult(stepUpIntent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)
        val detail = open<PaystubDetailActivity>(nextStarted())
        val fragment = detail.supportFragmentManager.fragments.filterIsInstance<PaystubDetailFragment>().single()
        // The presenter fills paystubFile once the download has finished.
        AppJourney.waitUntil { fragment.presenter.paystubFile != null }
        // ISO-8859-1 maps every byte to a character, so reading the file never fails on a byte;
        // the text must contain the gross amount.
        assertTrue(fragment.presenter.paystubFile!!.readText(Charsets.ISO_8859_1).contains("gross 139.5"))
    }

    /** Pay settings: the profile's Pay tab (no bank account kept, taxes submitted); "Manage accounts" asks for the password again. */
    @Test
    fun thePayTabShowsThePayrollRecordAndOpensTheBankAccountsPage() {
        AppJourney.server.store.account(1)!!.features += "payroll-check"
        AppJourney.app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit()
            .putString("new-hire-onboarding", "true").putString("step-up-auth", "true").commit()

        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.moreNavigationFragment).performClick()
        AppJourney.waitUntil { home.findViewById<View>(R.id.navProfile)?.isShown == true }
        home.findViewById<View>(R.id.navProfile).performClick()
        // As at the paystub step, any intents without a component are skipped before the profile
        // screen's.
        val profile = open<ProfileSettingsActivity>(generateSequence { nextStarted() }.first { it.component != null })
        // Page 1 is the second tab, the Pay tab.
        profile.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val noAccounts = profile.getString(R.string.no_active_accounts)
        // This text shows that no bank account is kept.
        AppJourney.waitUntil { noAccounts in profile.shownTexts() }

        val manage = profile.getString(R.string.manage_accounts)
        // Finds the button by its label rather than by an id, searching depth first and returning
        // the first match.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == manage) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(profile.window.decorView)!!.performClick()
        val stepUpIntent = generateSequence { nextStarted() }.first { it.component != null }
        val stepUp = open<StepUpAuthActivity>(stepUpIntent)
        stepUp.findViewById<TextView>(R.id.password).text = "Harbor-Cafe-2"
        stepUp.findViewById<View>(R.id.confirmButton).performClick()
        AppJourney.waitUntil { stepUp.isFinishing }
        // The step-up result is handed back to the profile screen, which then starts the
        // onboarding page.
        shadowOf(profile as FragmentActivity).receiveResult(stepUpIntent, shadowOf(stepUp).resultCode, shadowOf(stepUp).resultIntent)

        val page = open<CheckOnboardingActivity>(nextStarted())
        // Waits until the web view has loaded something, then checks that it is the payment page
        // for user 42.
        AppJourney.waitUntil { shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl != null }
        assertEquals("https://payroll.whenidev.net/components/payment?user=42", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
