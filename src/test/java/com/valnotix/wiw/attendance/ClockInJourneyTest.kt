package com.valnotix.wiw.attendance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.clockin.ClockOutActivity
import com.valnotix.wiw.clockin.EmployeeActivityListActivity
import com.valnotix.wiw.clockin.WorkingTodayListActivity
import com.valnotix.wiw.clockin.button.ClockinButtonKeys
import com.valnotix.wiw.clockin.fragment.UnscheduledShiftClockInFragment
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.cynovio.localapi.Location
import com.cynovio.localapi.TimeEntry
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The clock-in and clock-out screens the dashboard's clock-in button starts (ClockinButton's intents), for today's
 * shift: clocking in makes an open time entry on the server, clocking out closes it; a second clock-in that day goes
 * through the form for clocking in with no scheduled shift.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun clockingInForTodaysShiftAndOutKeepsATimeEntry() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        shadowOf(AppJourney.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the employee's shift 51 is under way
        AppJourney.server.store.shifts.first { it.id == 51L }.apply { start = Instant.now().minusSeconds(600); end = start.plusSeconds(8 * 3600L) }

        val clockIn = open<ClockInActivity>(
            ClockInActivity.IntentBuilder(AppJourney.app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_IN).build()
        )
        AppJourney.waitUntil { clockIn.findViewById<TextView>(R.id.shiftText)?.text?.isNotEmpty() == true }
        clockIn.findViewById<View>(R.id.clockInButtonContainer).performClick()
        // the screen says so in a snackbar and closes itself 3 s later (the looper's clock moves on while waiting). Material
        // shows one snackbar at a time across screens, and the screens the test opens are never destroyed, so the later
        // steps await the screen closing, not their own snackbar.
        AppJourney.waitFor { clockIn.getString(R.string.clockin_youre_now_clocked_in) in clockIn.shownTexts() }
        AppJourney.waitFor { clockIn.isFinishing }
        val entry = AppJourney.server.store.times.single()
        assertEquals(listOf(42L, 51L, null), listOf(entry.userId, entry.shiftId, entry.end))

        val clockOut = open<ClockOutActivity>(
            ClockOutActivity.IntentBuilder(AppJourney.app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_OUT).build()
        )
        // the screen waits for a location fix first (about 11 s without one)
        AppJourney.waitUntil(90_000) { clockOut.findViewById<TextView>(R.id.clockOutText)?.text?.isNotEmpty() == true }
        clockOut.findViewById<View>(R.id.clockOutButtonContainer).performClick()
        AppJourney.waitFor { clockOut.isFinishing }
        assertNotNull(entry.end)
        assertEquals(listOf(1, 2), AppJourney.server.store.punches.map { it.type })

        // a second clock-in that day, with no shift left: the form chooses the employee's one schedule; a position is picked
        val again = open<ClockInActivity>(
            ClockInActivity.IntentBuilder(AppJourney.app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_IN).build()
        )
        val form = { again.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UnscheduledShiftClockInFragment>().singleOrNull()?.view }
        // the layout shows the form's rows before its data comes; Clock in enables once it has come
        AppJourney.waitUntil { form()?.findViewById<View>(R.id.clockInButtonContainer)?.isEnabled == true }
        form()!!.findViewById<View>(R.id.positionLayout).performClick()
        shadowOf(again).receiveResult(shadowOf(again).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", arrayListOf("31")))
        AppJourney.waitUntil { form()!!.findViewById<TextView>(R.id.positionText).text.toString() == "Barista" }
        form()!!.findViewById<View>(R.id.clockInButtonContainer).performClick()
        AppJourney.waitFor { again.isFinishing }
        assertEquals(listOf(42L, null, 31L, 21L, null), AppJourney.server.store.times[1].let { listOf(it.userId, it.shiftId, it.positionId, it.locationId, it.end) })
    }

    /** Clocking in with no shift, at one of two schedules: Clock in waits until a schedule is chosen. */
    @Test
    fun clockingInWithNoShiftAndTwoSchedulesWaitsForOne() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        val store = AppJourney.server.store
        store.shifts.removeAll { it.userId == 42L }
        store.locations += Location(26, 1, "Dock Street", "2 Dock St, Springfield", 1)
        store.users.first { it.id == 42L }.locations += 26L

        val clockIn = open<ClockInActivity>(
            ClockInActivity.IntentBuilder(AppJourney.app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_IN).build()
        )
        val form = { clockIn.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UnscheduledShiftClockInFragment>().singleOrNull()?.view }
        // the layout shows every row before the form's data comes; the data hides the site row (no sites here)
        AppJourney.waitUntil { form()?.findViewById<View>(R.id.siteLayout)?.visibility == View.GONE }
        assertTrue(form()!!.findViewById<View>(R.id.scheduleLayout).isShown)
        assertFalse(form()!!.findViewById<View>(R.id.clockInButtonContainer).isEnabled)
        form()!!.findViewById<View>(R.id.scheduleLayout).performClick()
        shadowOf(clockIn).receiveResult(shadowOf(clockIn).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", arrayListOf("26")))
        AppJourney.waitUntil { form()!!.findViewById<View>(R.id.clockInButtonContainer).isEnabled }
    }

    /** A manager's employee activity list (EmployeeActivityDashItem's screen) shows who is clocked in, from the server's entries. */
    @Test
    fun theEmployeeActivityListShowsWhoIsClockedIn() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        val store = AppJourney.server.store
        val shift = store.shifts.first { it.id == 51L }.apply { start = Instant.now().minusSeconds(3600); end = start.plusSeconds(8 * 3600L) }
        store.times += TimeEntry(store.nextId(), 1, 42, 51, 31, 21, shift.start.plusSeconds(60), null, "", 42, 42)

        val list = open<EmployeeActivityListActivity>(android.content.Intent(AppJourney.app, EmployeeActivityListActivity::class.java))
        AppJourney.waitUntil { "Sam Chen" in list.shownTexts() }
        // the clocked-in row (its detail text is the clocked-in delegate's), not a scheduled or missed one; the
        // clock-others button below the list says what it does
        val shown = list.shownTexts() - list.getString(R.string.employee_activity_clock_others)
        assertEquals(2, shown.size)
        assertTrue(shown[0], shown[0].matches(Regex("Clocked in at \\d{1,2}:\\d{2}.*")))
        assertEquals("Sam Chen", shown[1])
    }

    /** Who's working, on a day with no one scheduled or clocked in, says so and keeps the list there to pull for a reload. */
    @Test
    fun whosWorkingWithNoOneTodayKeepsTheListToPull() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        AppJourney.server.store.shifts.clear()

        val list = open<WorkingTodayListActivity>(Intent(AppJourney.app, WorkingTodayListActivity::class.java))
        AppJourney.waitUntil { list.findViewById<TextView>(R.id.noDataText).text.isNotEmpty() }
        assertEquals(list.getString(R.string.working_today_empty_message), list.findViewById<TextView>(R.id.noDataText).text.toString())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.swipeRefreshLayout).visibility)
    }

    /** Who's working, empty at first, pulled again once someone has clocked in: the list shows them and the empty message goes. */
    @Test
    fun whosWorkingPulledAfterSomeoneClocksInHidesTheEmptyMessage() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        val store = AppJourney.server.store
        store.shifts.clear()

        val list = open<WorkingTodayListActivity>(Intent(AppJourney.app, WorkingTodayListActivity::class.java))
        AppJourney.waitUntil { list.findViewById<TextView>(R.id.noDataText).text.isNotEmpty() }
        store.times += TimeEntry(store.nextId(), 1, 42, null, 31, 21, Instant.now().minusSeconds(600), null, "", 42, 42)
        // a pull let go calls the layout's refresh listener
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppJourney.waitUntil { "Sam Chen" in list.shownTexts() }
        assertEquals(View.GONE, list.findViewById<View>(R.id.noDataLayout).visibility)
    }
}
