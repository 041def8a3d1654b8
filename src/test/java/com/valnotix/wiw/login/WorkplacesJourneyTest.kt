/*
 * Logs in a user with two workplaces and picks one in the workplace chooser, then switches to the
 * other through the More tab. The choose extension taps a chooser row by its company name and
 * checks that the dashboard opens. After each choice, the stored current user and account ids show
 * which workplace is active.
 */
package com.valnotix.wiw.login

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user with two workplaces picks one after logging in, then switches to the other from the More tab. */
@RunWith(RobolectricTestRunner::class)
class WorkplacesJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /** Taps the chooser's row that shows [company] (rows take taps through a gesture detector) and waits for the dashboard. */
    private fun WorkplacesActivity.choose(company: String) {
        // Waiting for the company's text means the row holding it has been laid out before the
        // children are read.
        waitForText(company)
        val rows = findViewById<ViewGroup>(R.id.recycler)
        // single() fails the test if no row, or more than one row, shows that company.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.account_name).text.toString() == company }
        // Clears the queue of started activities so the check at the end sees only what this tap
        // starts.
        shadowOf(app).clearNextStartedActivities()
        val t = SystemClock.uptimeMillis()
        // DOWN at time t and UP 50 ms later, both at (1, 1) inside the row, make a short press the
        // gesture detector treats as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs the main looper a second ahead, so handling posted with a delay after the tap runs
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theChosenWorkplaceOpensAndMoreSwitchesToTheOther() {
        openLogin().logIn("owner@example.com", "Harbor-Cafe-4")
        open<WorkplacesActivity>(nextStarted()).choose("Pier Bakery")
        // After choosing Pier Bakery, current user 45 and account 3 are set. The same login has a
        // different user id in each workplace: 44 in Dockside Deli, as checked below.
        assertEquals(45L, app.appPreferences.currentUserId)
        assertEquals(3L, app.appPreferences.getCurrentAccountId())

        // newIntent opens the home screen straight on its More tab.
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        // findViewById gives null until the More tab's views exist, hence ?. and == true.
        waitUntil { more.findViewById<View>(R.id.navSwitchWorkplaces)?.isShown == true }
        more.findViewById<View>(R.id.navSwitchWorkplaces).performClick()
        open<WorkplacesActivity>(nextStarted()).choose("Dockside Deli")
        assertEquals(44L, app.appPreferences.currentUserId)
        assertEquals(2L, app.appPreferences.getCurrentAccountId())
    }
}
