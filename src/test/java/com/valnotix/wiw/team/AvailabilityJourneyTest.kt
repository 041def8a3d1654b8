package com.valnotix.wiw.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.availability.AvailabilityListRecyclerAdapter
import com.valnotix.wiw.availability.edit.AvailabilityEditActivity
import com.valnotix.wiw.availability.read.AvailabilityReadOnlyActivity
import com.valnotix.wiw.employee.management.EmployeeDetailActivity
import com.valnotix.wiw.login.LoginScreens.waitForText
import android.widget.CompoundButton
import android.widget.TextView
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.joda.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An employee opens More → Availability and marks a day unavailable (the server holds the event, the list shows it);
 * a manager opens an employee's availability from the employee's page and reads a past preference.
 */
@RunWith(RobolectricTestRunner::class)
class AvailabilityJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    private fun logIn(email: String, password: String) {
        openLogin().logIn(email, password)
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /** The list row at [position] as the list's adapter binds it. */
    private fun RecyclerView.row(position: Int): View = adapter!!.let { a ->
        a.createViewHolder(this, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun anEmployeeMarksADayUnavailable() {
        logIn("crew@example.com", "Wharf-Works-2")
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navAvailability)?.isShown == true }
        more.findViewById<View>(R.id.navAvailability).performClick()
        val availability = open<AvailabilityActivity>(nextStarted())
        val rows = availability.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }

        // tomorrow's row in the list (next month's list on a month's last day) and its add button
        val day = LocalDate.now().plusDays(1)
        if (day.monthOfYear != LocalDate.now().monthOfYear) availability.findViewById<View>(R.id.nextButton).performClick()
        val adapter = rows.adapter as AvailabilityListRecyclerAdapter
        waitUntil { adapter.getItemPosition(day.toDate()) >= 0 }
        val position = adapter.getItemPosition(day.toDate())
        shadowOf(app).clearNextStartedActivities()
        rows.row(position).findViewById<View>(R.id.add_button).performClick()
        val editIntent = nextStarted()
        val edit = open<AvailabilityEditActivity>(editIntent)
        val form = { id: Int -> edit.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<View>(id) } }
        waitUntil { runCatching { form(R.id.radiobutton_unavailable) }.isSuccess }
        form(R.id.radiobutton_unavailable).performClick()
        if (!(form(R.id.switch_all_day) as CompoundButton).isChecked) form(R.id.switch_all_day).performClick()
        (form(R.id.edittext_availability_note) as TextView).text = "Night classes"
        shadowOf(edit).clickMenuItem(R.id.menu_submit)
        waitUntil { edit.isFinishing }
        val made = AppJourney.server.store.availabilityEvents.single { it.id != 301L }
        assertEquals(listOf(49L, 1, true, "Night classes"), listOf(made.userId, made.type, made.allDay, made.notes))
        assertEquals(day, LocalDate(made.start.toEpochMilli()))

        // back on the list, tomorrow holds the new event
        shadowOf(availability).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val event = { rows.row(position + 1).let { v -> listOf(R.id.type, R.id.hours).map { v.findViewById<TextView?>(it)?.text?.toString() } } }
        // the list refreshes after a 10 ms delay on the main looper; its clock moves on while waiting, so the refresh runs
        AppJourney.waitFor { event() == listOf(app.getString(R.string.availability_unavailable), app.getString(R.string.all_day)) }
    }

    @Test
    fun anEmployeesRepeatingPreferenceShowsOnTheList() {
        // a preference that repeats every day and never ends, from today 06:00 to 14:00 (the account keeps UTC)
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        val store = AppJourney.server.store
        store.availabilityEvents += com.cynovio.localapi.AvailabilityEvent(store.nextId(), 5, 49, 2,
            today.atTime(6, 0).toInstant(java.time.ZoneOffset.UTC), today.atTime(14, 0).toInstant(java.time.ZoneOffset.UTC),
            false, "Mornings", "FREQ=DAILY", null)
        logIn("crew@example.com", "Wharf-Works-2")
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navAvailability)?.isShown == true }
        val opened = System.nanoTime()
        more.findViewById<View>(R.id.navAvailability).performClick()
        val availability = open<AvailabilityActivity>(nextStarted())
        val rows = availability.findViewById<RecyclerView>(R.id.recycler)

        // tomorrow's row (next month's list on a month's last day) holds the repeated preference
        val day = LocalDate.now().plusDays(1)
        if (day.monthOfYear != LocalDate.now().monthOfYear) availability.findViewById<View>(R.id.nextButton).performClick()
        val adapter = { rows.adapter as AvailabilityListRecyclerAdapter }
        waitUntil { rows.adapter != null && adapter().getItemPosition(day.toDate()) >= 0 &&
            rows.row(adapter().getItemPosition(day.toDate()) + 1).findViewById<TextView?>(R.id.type) != null }
        val type = rows.row(adapter().getItemPosition(day.toDate()) + 1).findViewById<TextView>(R.id.type)
        assertEquals(app.getString(R.string.availability_preferred), type.text.toString())
        // the screen answers in seconds: the rule's dates are not walked past the shown months on the main thread
        assertTrue("the list took ${(System.nanoTime() - opened) / 1_000_000_000} s", System.nanoTime() - opened < 90_000_000_000)
    }

    @Test
    fun aManagerReadsAnEmployeesPastPreference() {
        logIn("planner@example.com", "Wharf-Works-1")
        val employee = open<EmployeeDetailActivity>(EmployeeDetailActivity.IntentBuilder(app).userId(49).build())
        employee.waitForText("Tom Baker")
        shadowOf(app).clearNextStartedActivities()
        employee.findViewById<View>(R.id.viewAvailability).performClick()
        val availability = open<AvailabilityActivity>(nextStarted())
        val rows = availability.findViewById<RecyclerView>(R.id.recycler)
        val day = LocalDate.now().minusDays(1)
        // yesterday is in last month's list on the first of a month
        if (day.monthOfYear != LocalDate.now().monthOfYear) availability.findViewById<View>(R.id.previousButton).performClick()
        val adapter = { rows.adapter as AvailabilityListRecyclerAdapter }
        waitUntil { adapter().itemCount > 0 && rows.row(adapter().getItemPosition(day.toDate()) + 1).findViewById<View>(R.id.type) != null }

        rows.row(adapter().getItemPosition(day.toDate()) + 1).performClick()
        val readOnly = open<AvailabilityReadOnlyActivity>(nextStarted())
        readOnly.waitForText(app.getString(R.string.prefer_to_work))
    }
}
