/*
 * Tests absence reporting against the local server. Setup turns on absence tracking for account 1
 * and adds a shift two hours ahead. An employee reports an absence from the shift's detail screen,
 * then finds it through More, Absences and the absence detail. A manager opens an existing
 * absence's detail and moves its shift to the open shifts through a bottom sheet. allViews
 * flattens a view tree so the list's RecyclerView can be found without an id.
 */
package com.valnotix.wiw.requests

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynovio.localapi.Absence
import com.cynovio.localapi.Shift
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceDetailActivity
import com.valnotix.wiw.absences.AbsenceListActivity
import com.valnotix.wiw.absences.GetShiftCoveredBottomSheet
import com.valnotix.wiw.absences.ReportAbsenceModalActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An employee reports they can't make a shift from its detail screen; the server keeps the absence; the absences list and detail show it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AbsenceJourneyTest {

    /** Sam Chen's shift starting in two hours: within the day before it, when an absence can be reported. */
    private lateinit var soon: Shift

    @Before
    fun pointAtLocalServer() {
        // Initialising the default Firebase app a second time throws, so this runs only when no
        // app exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
        val store = AppJourney.server.store
        // The feature is added to account 1 before any login.
        store.accounts.single { it.id == 1L }.let { it.features += "absence-tracking" }
        // Truncating to the hour and then adding two hours puts the start between one and two
        // hours ahead. At 10:37, for example, it becomes 10:00 + 2 h = 12:00, and the shift ends
        // at 16:00.
        val start = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(Duration.ofHours(2))
        soon = Shift(store.nextId(), 1, 42, 21, 31, 0, start, start.plus(Duration.ofHours(4)), 0.0, "", "", true, 41,
            publishedDate = Instant.now()).also { store.shifts += it }
    }

    /**
     * Walks the tree depth first, each group before its children, and includes the starting view
     * itself.
     */
    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)

    @Test
    fun anEmployeeReportsAnAbsenceThatTheServerKeepsAndTheAbsencesScreensShow() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val dashboard = open<HomeNavigationActivity>(nextStarted())

        // Opens the shift's detail by its id directly, rather than finding it on the dashboard.
        val detail = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, soon.id, "test").build())
        waitFor { detail.findViewById<View>(R.id.actionReportAbsenceLayout).isShown }
        detail.findViewById<View>(R.id.actionReportAbsenceLayout).performClick()
        val report = open<ReportAbsenceModalActivity>(nextStarted())
        report.findViewById<TextView>(R.id.noteEditText).text = "Fever since last night"
        waitFor { true }
        shadowOf(report).clickMenuItem(R.id.menu_save)
        // The modal finishing marks the end of the save. The check then reads the single absence
        // the store kept.
        waitFor { report.isFinishing }
        val kept = AppJourney.server.store.absences.single()
        assertEquals(Triple(soon.id, 42L, "Fever since last night"), Triple(kept.shiftId, kept.userId, kept.notes))

        // More > Absences lists it; its row opens the detail with the note
        dashboard.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { dashboard.findViewById<View>(R.id.navAbsences)?.isShown == true }
        dashboard.findViewById<View>(R.id.navAbsences).performClick()
        val list = open<AbsenceListActivity>(nextStarted())
        // Takes the first RecyclerView in that depth-first order.
        val rows = list.window.decorView.allViews().filterIsInstance<RecyclerView>().first()
        // the list's rows under the year and month headers: the absence's row is the one that opens something
        waitFor { (rows.adapter?.itemCount ?: 0) > 1 && rows.childCount > 1 }
        // Empties the queue of started activities, so the nextStarted() after the tap returns the
        // absence detail.
        while (shadowOf(app).nextStartedActivity != null) Unit // the dashboard's permission prompt
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        val absence = open<AbsenceDetailActivity>(nextStarted())
        waitFor { "Fever since last night" in absence.shownTexts() }
    }

    /** A manager gets the absent employee's shift covered by moving it to the open shifts; the server holds it open. */
    @Test
    fun aManagerMovesTheAbsentEmployeesShiftToOpen() {
        val store = AppJourney.server.store
        // Puts an absence on the setup's shift straight into the store, so the manager finds it
        // without the employee's steps.
        val reported = Absence(store.nextId(), 1, 42, soon.id, soon.start, soon.end, 0, 31, 42, "Fever since last night")
        store.absences += reported
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()

        // Opens the detail by the absence's id directly.
        val absence = open<AbsenceDetailActivity>(AbsenceDetailActivity.IntentBuilder(reported.id, app).build())
        waitFor { "Fever since last night" in absence.shownTexts() && absence.findViewById<View>(R.id.actionGetShiftCoveredLayout).isShown }
        absence.findViewById<View>(R.id.actionGetShiftCoveredLayout).performClick()
        // The move button sits in the sheet's dialog, so the test waits until that dialog is
        // showing.
        waitFor { absence.supportFragmentManager.fragments.any { it is GetShiftCoveredBottomSheet && it.dialog?.isShowing == true } }
        val sheet = absence.supportFragmentManager.fragments.filterIsInstance<GetShiftCoveredBottomSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.moveToOpenButton).performClick()
        // Reads soon itself, the object added to store.shifts in setup. The wait ends once the
        // shift's user id reads 0.
        waitFor { soon.userId == 0L }
    }
}
