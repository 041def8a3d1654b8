/*
 * Drives a manager's pay-period screens against entries seeded in the local server's store. A week
 * is marked closed and given entries; after login, the attendance tab's period list is opened and
 * a period's row is tapped by its week offset. A closed period leads to the summary, then to an
 * employee's detail and positions; an open period leads to the employee list.
 */
package com.valnotix.wiw.attendance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynovio.localapi.TimeEntry
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity
import com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity
import com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A manager's attendance tab lists the pay periods; a period the payroll provider closed opens its summary with each
 * employee's hours from the server's entries, and an employee's row the hours per position; an open period lists the
 * account's employees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PayrollJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    private val store get() = AppJourney.server.store
    /**
     * Returns the Sunday that starts a day's pay week. Day-of-week 7 (Sunday) % 7 is 0, so a
     * Sunday maps to itself.
     */
    private fun sundayOf(day: LocalDate) = day.minusDays((day.dayOfWeek.value % 7).toLong())
    private val thisWeek = sundayOf(LocalDate.now(ZoneOffset.UTC))
    private val lastWeek = thisWeek.minusWeeks(1)

    /**
     * Adds and returns an entry that runs from from:00 to to:30 UTC, so (8, 12) lasts 4.5 hours.
     */
    private fun entry(day: LocalDate, from: Int, to: Int) = TimeEntry(store.nextId(), 1, 42, null, 31, 21,
        day.atTime(from, 0).toInstant(ZoneOffset.UTC), day.atTime(to, 30).toInstant(ZoneOffset.UTC), "", 42, 42).also { store.times += it }

    /** Taps a pay period's row: the list runs weekly from the period a year back. */
    private fun RecyclerView.tapPeriod(first: LocalDate) {
        // The row is the number of whole weeks from the Sunday a year back to the period start. If
        // that Sunday lies 52 weeks before this week, this week is row 52 and last week is row 51.
        val row = ChronoUnit.WEEKS.between(sundayOf(LocalDate.now(ZoneOffset.UTC).minusYears(1)), first).toInt()
        // Binds a fresh holder for that row instead of finding a laid-out child, so the row need
        // not be on screen; the click reaches the listener the binding set.
        adapter!!.run { createViewHolder(this@tapPeriod, getItemViewType(row)).also { bindViewHolder(it, row) } }.itemView.performClick()
    }

    @Test
    fun aClosedPeriodShowsItsSummaryAndAnOpenOneItsEmployees() {
        // The key is the period's Sunday as an epoch day. A closed period opens the summary rather
        // than the employee list.
        store.closedPayrolls += lastWeek.toEpochDay()
        // Monday 8:00–12:30 and Tuesday 13:00–17:30 are 4.5 hours each, giving the 9 paid hours
        // and the 9.00 total checked below.
        entry(lastWeek.plusDays(1), 8, 12)
        entry(lastWeek.plusDays(2), 13, 17)
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.attendanceFragment).performClick()
        // A missing view or adapter counts as zero rows until the periods load.
        AppJourney.waitUntil { (home.findViewById<RecyclerView>(R.id.recycler_payroll_list)?.adapter?.itemCount ?: 0) > 0 }
        val periods = home.findViewById<RecyclerView>(R.id.recycler_payroll_list)

        periods.tapPeriod(lastWeek)
        val summary = open<PayrollSummaryActivity>(nextStarted())
        summary.waitForText("Sam Chen")
        // The expected line comes from the app's own string resource with 9 filled in. The shown
        // texts serve as the failure message.
        assertTrue(summary.shownTexts().toString(), summary.getString(R.string.payroll_summary_paid_hours, "9") in summary.shownTexts())
        summary.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        val detail = open<PayrollDetailSummaryActivity>(nextStarted())
        AppJourney.waitUntil { detail.findViewById<TextView>(R.id.regularTotalHours).text.isNotEmpty() }
        assertEquals("9.00", detail.findViewById<TextView>(R.id.regularTotalHours).text.toString())
        // the hours per position
        detail.findViewById<View>(R.id.details).performClick()
        detail.waitForText("Barista")

        // This week is not closed, so the same list now opens the employee list.
        periods.tapPeriod(thisWeek)
        val employees = open<PayrollEmployeeListActivity>(nextStarted())
        employees.waitForText("Sam Chen")
        // An open period also lists other employees of the account, not just the one with entries.
        assertTrue(employees.shownTexts().toString(), "Maria Lopez" in employees.shownTexts())
    }

    /** On a British device the dollar's symbol is "US$", matching no currency's; an employee's pay detail still opens. */
    @Test
    @Config(qualifiers = "+en-rGB")
    fun anEmployeesPayDetailOpensWhereNoCurrencyShowsTheBareSymbol() {
        store.closedPayrolls += lastWeek.toEpochDay()
        // A single 4.5-hour entry, so the regular total reads 4.50.
        entry(lastWeek.plusDays(1), 8, 12)
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.attendanceFragment).performClick()
        AppJourney.waitUntil { (home.findViewById<RecyclerView>(R.id.recycler_payroll_list)?.adapter?.itemCount ?: 0) > 0 }
        home.findViewById<RecyclerView>(R.id.recycler_payroll_list).tapPeriod(lastWeek)
        val summary = open<PayrollSummaryActivity>(nextStarted())
        summary.waitForText("Sam Chen")
        summary.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        val detail = open<PayrollDetailSummaryActivity>(nextStarted())
        AppJourney.waitUntil { detail.findViewById<TextView>(R.id.regularTotalHours).text.isNotEmpty() }
        assertEquals("4.50", detail.findViewById<TextView>(R.id.regularTotalHours).text.toString())
    }
}
