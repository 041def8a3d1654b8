package com.valnotix.wiw.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.home.EmployeePickerScreen.tapEmployee
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.scheduler.schedule.SchedulerFragment
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The schedule tab's filters screen narrows the schedule to a position and an employee, and keeps the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ScheduleFilterJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    /** The texts the schedule's "all shifts" tab shows. */
    private fun HomeNavigationActivity.allShiftsTab(): List<String> {
        val schedule = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is SchedulerFragment }
        return schedule?.childFragmentManager?.fragments?.firstOrNull { it is AllShiftsFragment }?.view?.let { texts(it) }.orEmpty()
    }

    private fun texts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.isShown -> listOf(v.text.toString())
        else -> emptyList()
    }

    private lateinit var filtersStart: Intent

    /** The schedule's filters menu item, and the filters screen it opens. */
    private fun HomeNavigationActivity.openFilters(): SchedulerFiltersActivity {
        shadowOf(this).clickMenuItem(R.id.menu_filters)
        filtersStart = shadowOf(this).nextStartedActivityForResult.intent
        val filters = open<SchedulerFiltersActivity>(filtersStart)
        waitFor { filters.findViewById<View>(R.id.textviewPositions).isShown }
        return filters
    }

    @Test
    fun aManagerFiltersTheScheduleByPositionAndTheFilterStays() {
        // the open Cashier shift (seed shift 53) and Ada Reyes's Cashier shift (54) moved to today, so they are in the week shown on any day
        val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
        AppJourney.server.store.shifts.first { it.id == 53L }.apply { start = today.plusSeconds(12 * 3600); end = today.plusSeconds(20 * 3600) }
        AppJourney.server.store.shifts.first { it.id == 54L }.apply { start = today.plusSeconds(8 * 3600); end = today.plusSeconds(12 * 3600) }
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val controller = Robolectric.buildActivity(HomeNavigationActivity::class.java, nextStarted()).setup()
        val home = controller.get()
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { home.allShiftsTab().containsAll(listOf("9:00a – 5:00p", "12:00p – 8:00p", "8:00a – 12:00p")) }

        // the positions row opens the item picker; it returns Cashier; Apply closes the screen
        val filters = home.openFilters()
        filters.findViewById<View>(R.id.textviewPositions).performClick()
        val picker = shadowOf(filters).nextStartedActivityForResult
        shadowOf(filters).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", arrayListOf("32")))
        waitFor { "Cashier" in filters.shownTexts() }
        // the employees row opens the employee picker, which lists the account's employees; Ada Reyes is picked and saved
        filters.findViewById<View>(R.id.textviewEmployees).performClick()
        val pickerStart = shadowOf(filters).nextStartedActivityForResult.intent
        val employees = open<EmployeePickerActivity>(pickerStart)
        employees.tapEmployee("Ada Reyes")
        shadowOf(employees).clickMenuItem(R.id.menu_save)
        assertTrue(employees.isFinishing)
        shadowOf(filters).receiveResult(pickerStart, shadowOf(employees).resultCode, shadowOf(employees).resultIntent)
        waitFor { "Ada Reyes" in filters.shownTexts() }
        filters.findViewById<View>(R.id.applyFiltersButton).performClick()
        waitFor { filters.isFinishing }

        // back on the schedule only Ada Reyes's Cashier shift is left
        controller.pause().stop()
        shadowOf(home).receiveResult(filtersStart, Activity.RESULT_OK, null)
        controller.restart().resume()
        waitFor { "8:00a – 12:00p" in home.allShiftsTab() && "9:00a – 5:00p" !in home.allShiftsTab() && "12:00p – 8:00p" !in home.allShiftsTab() }

        // the filters screen shows the choices again
        assertTrue(home.openFilters().shownTexts().containsAll(listOf("Cashier", "Ada Reyes")))
    }
}
