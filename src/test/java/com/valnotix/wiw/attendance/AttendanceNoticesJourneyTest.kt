/*
 * Drives the manager's attendance notices screen against server data that each test prepares. A
 * helper turns on the dashboard card's flag, logs in as the manager and opens the notices list
 * from that card. The tests then cover three cases: a late clock-in with its bottom sheet, the
 * choice of "today" in the account's time zone, and clocking in a user who was deleted while the
 * picker was open.
 */
package com.valnotix.wiw.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cynovio.localapi.TimeEntry
import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticeBottomSheet
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesActivity
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesDashboardItem
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.cynovio.core.model.User
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A manager's dashboard card (behind its LaunchDarkly flag) opens the attendance notices the server works out from
 * today's shifts and entries; a late clock-in's sheet opens its time entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AttendanceNoticesJourneyTest {

    /**
     * Runs before each test, so the data each test changes in the store is what the app loads.
     */
    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /**
     * Searches the view tree depth first and returns the first view of the given type, starting
     * with the view itself; it returns null if there is none. The dashboard card is found by its
     * class, not by an id.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** The manager logs in with the notices card on and opens the notices list from the dashboard. */
    private fun openNoticesAsManager(): AttendanceNoticesActivity {
        // The flag goes into the flag client's preferences as the string "true" before login, so
        // the dashboard reads it when it is built.
        AppJourney.app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit().putString("dash-attendance-notices-absences", "true").commit()

        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        AppJourney.waitUntil { home.window.decorView.find(AttendanceNoticesDashboardItem::class.java)?.isShown == true }
        home.window.decorView.find(AttendanceNoticesDashboardItem::class.java)!!.performClick()

        // The activity type is taken from the function's return type.
        return open(nextStarted())
    }

    @Test
    fun aLateClockInIsListedAndItsSheetOpensTheEntry() {
        val store = AppJourney.server.store
        // Sam Chen's shift 51 started half an hour ago; he clocked in 20 minutes late
        val shift = store.shifts.first { it.id == 51L }.apply { start = Instant.now().minusSeconds(1800); end = start.plusSeconds(8 * 3600L) }
        // Shift 51 started 1800 s ago, so clocking in at start + 1200 s is 20 minutes late. A null
        // end keeps the entry open.
        val late = TimeEntry(store.nextId(), 1, 42, 51, 31, 21, shift.start.plusSeconds(1200), null, "", 42, 42).also { store.times += it }
        val notices = openNoticesAsManager()
        val list = notices.findViewById<RecyclerView>(R.id.recycler)
        // Waits for laid-out children as well as adapter items, because getChildAt(0) is used
        // below.
        AppJourney.waitUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        // Exactly one notice is expected: the late clock-in.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(notices.shownTexts().toString(), "Sam Chen" in notices.shownTexts())
        // A single row text is expected to carry both the position and the site.
        assertTrue(notices.shownTexts().toString(), notices.shownTexts().any { "Barista" in it && "Main Street" in it })

        list.getChildAt(0).findViewById<View>(R.id.moreIcon).performClick()
        lateinit var sheet: AttendanceNoticeBottomSheet
        // The sheet is saved from inside the predicate, but the wait only ends once its view
        // exists, because requireView below throws before that.
        AppJourney.waitUntil { ((notices as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is AttendanceNoticeBottomSheet } as? AttendanceNoticeBottomSheet)?.also { sheet = it }?.view != null }
        val sheetView = sheet.requireView()
        // For a notice that already has an entry, the create action is expected hidden and only
        // the view action offered.
        assertEquals(View.GONE, sheetView.findViewById<View>(R.id.createTimeEntryButton).visibility)
        sheetView.findViewById<View>(R.id.viewTimeEntryButton).performClick()
        val detail = nextStarted()
        assertEquals(TimesheetDetailActivity::class.java.name, detail.component!!.className)
        // The default of 0 never matches a real id, so a missing extra fails the comparison.
        assertEquals(late.id, detail.getLongExtra("com.valnotix.wiw.attendance.timesheets.read.detail.key.timeId", 0))
    }

    /** Today's notices are those of the account's day, not the device's (the tests run in UTC). */
    @Test
    fun theNoticesListedAreThoseOfTheAccountsToday() {
        val store = AppJourney.server.store
        // At UTC+5:30 the account's midnight falls at 18:30 UTC. The entries at 18:29 and 18:31
        // UTC share a UTC date, but in the account's zone they fall on yesterday and today.
        val zone = ZoneId.of("Asia/Kolkata")
        store.account(1)!!.timezone = zone.id
        // Moving shift 51 a day ahead keeps it out of today's notices.
        store.shifts.first { it.id == 51L }.apply { start = Instant.now().plusSeconds(24 * 3600L); end = start.plusSeconds(8 * 3600L) }
        // Sam Chen worked unscheduled a minute before and a minute after the account's midnight
        val midnight = LocalDate.now(zone).atStartOfDay(zone).toInstant()
        listOf(midnight.minusSeconds(60), midnight.plusSeconds(60)).forEach {
            // Each entry has no shift (unscheduled) and lasts 30 s.
            store.times += TimeEntry(store.nextId(), 1, 42, null, 31, 21, it, it.plusSeconds(30), "", 42, 42)
        }
        val notices = openNoticesAsManager()
        val list = notices.findViewById<RecyclerView>(R.id.recycler)
        AppJourney.waitUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        // Only the entry after the account's midnight counts as today, so exactly one notice is
        // expected.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** Clock others: Sam Chen, chosen in the picker, was removed on the server meanwhile; the spinner stops and the error shows. */
    @Test
    fun clockingOthersForAUserGoneFromTheServerShowsTheError() {
        val notices = openNoticesAsManager()
        notices.findViewById<View>(R.id.buttonClockin).performClick()
        // The user is deleted after the picker opens and before its result comes back.
        AppJourney.server.store.user(42)!!.deleted = true
        val sam = User(id = 42, accountId = 1, role = User.Role.EMPLOYEE, firstName = "Sam", lastName = "Chen", locations = mutableListOf(21L))
        // The picker's result is delivered by hand, with an employee built locally to match the
        // seeded user 42.
        shadowOf(notices).receiveResult(nextStarted(), Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("com.valnotix.wiw.employees.picker.key.selectedEmployees", arrayListOf(EmployeeVM(sam))))
        AppJourney.waitFor { "User not found." in notices.shownTexts() }
        // The pull-to-refresh spinner must have stopped once the error is shown.
        assertFalse(notices.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }
}
