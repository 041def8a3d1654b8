package com.valnotix.wiw.account

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.AttendanceSplashActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.trialawareness.TrialAwarenessStatusActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.workchat.WorkchatSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The seed's trial admin (Cove Studio, 14 days of a 30-day reverse trial left, no sites, attendance or chat in
 * its plan) sees the trial card and its status screen, the pay gate of a More row its plan lacks, and the intro
 * screens of attendance and chat; nothing on the way buys a plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TrialPaygateJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
        // the switches the More menu reads: the local pay-gate flag and two flags of the flag service
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean(Flag.PAY_GATES_WPO.key, true).commit()
        app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit()
            .putString(Flag.LD_FREE_PLAN_GATING.key, "true").putString(Flag.LD_MORE_FROM_WIW.key, "true").commit()
    }

    @Test
    fun aTrialAdminSeesTheTrialDaysThePayGateOfAMissingFeatureAndTheIntros() {
        openLogin().logIn("studio@example.com", "Cove-Studio-1")
        val home = open<HomeNavigationActivity>(nextStarted())

        // the trial card counts the whole days to the server's plan expiry (a few seconds under 14: 13); its status screen says the same
        waitFor { home.findViewById<TextView>(R.id.daysLeftProgress)?.isShown == true }
        assertEquals("13", home.findViewById<TextView>(R.id.daysLeftProgress).text.toString())
        home.findViewById<View>(R.id.trialAwarenessDashItemRoot).performClick()
        val status = open<TrialAwarenessStatusActivity>(nextStarted())
        assertEquals(status.resources.getQuantityString(R.plurals.n_days_remaining_on_trial, 13, 13), status.findViewById<TextView>(R.id.trialStatusHeader).text.toString())

        // More: sites are not in the plan, so the row is the upsell one and opens the pay gate with the server's plan
        home.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { home.findViewById<View>(R.id.navJobSitesUpsell)?.isShown == true }
        assertFalse(home.findViewById<View>(R.id.navJobSites).isShown)
        home.findViewById<View>(R.id.navJobSitesUpsell).performClick()
        val gate = { home.supportFragmentManager.findFragmentByTag("PAY_GATES_DIALOG") as DialogFragment? }
        waitFor { gate()?.dialog?.findViewById<TextView>(R.id.plans_description)?.text?.isNotEmpty() == true }
        val dialog = gate()!!.dialog!!
        assertEquals(home.getString(R.string.drawer_item_sites), dialog.findViewById<TextView>(R.id.feature_name).text.toString())
        assertEquals(home.getString(R.string.upsell_single_plan_message, "Pro"), dialog.findViewById<TextView>(R.id.plans_description).text.toString())
        dialog.findViewById<View>(R.id.closeButton).performClick()
        waitFor { gate() == null }

        // the intro screens of the features the plan lacks
        home.findViewById<View>(R.id.navAttendance).performClick()
        val attendance = open<AttendanceSplashActivity>(nextStarted())
        assertTrue(attendance.shownTexts().toString(), attendance.getString(R.string.attendance_available_in_plans) in attendance.shownTexts())
        home.findViewById<View>(R.id.navWorkChat).performClick()
        val chat = open<WorkchatSplashActivity>(nextStarted())
        assertTrue(chat.shownTexts().toString(), chat.getString(R.string.workchat_available_in_plans) in chat.shownTexts())
        assertFalse(chat.findViewById<View>(R.id.button_turn_on).isShown)
    }
}
