/*
 * Exercises shift creation and the shift detail screen against the local server. Helpers sign in,
 * open the create form through the add button's dialog, and set times through the real
 * TimePickerDialog. Item-picker results are fed straight to the form with receiveResult, while the
 * employee picker is driven for real. One test saves and publishes a shift, then checks the
 * store's copy and a relaunched schedule. The others check an overnight end, the add dialog with a
 * template of a deleted schedule, and the detail of a tapped shift.
 */
package com.valnotix.wiw.home

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cynovio.localapi.Location
import com.cynovio.localapi.ShiftTemplate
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
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.LocalTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Creating a shift from the schedule tab (manager), and its detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ShiftJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    private fun startSignedIn(email: String, password: String): HomeNavigationActivity {
        openLogin().logIn(email, password)
        // The start made by login is dropped; the relaunch below starts the home screen that is
        // opened.
        nextStarted()
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        return open(nextStarted())
    }

    /** Opens the create screen from the schedule tab's add button and its "create shift" row. */
    private fun openCreateShift(home: HomeNavigationActivity): ShiftCreateUpdateActivity {
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        // Uses a safe call, since the add button may not exist until the schedule tab is built.
        waitFor { home.findViewById<View>(R.id.addShiftFab)?.isShown == true }
        home.findViewById<View>(R.id.addShiftFab).performClick()
        // the dialog has loaded its templates, positions and schedules
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.progress)?.visibility == View.GONE }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_create_shift).performClick()
        val create = open<ShiftCreateUpdateActivity>(nextStarted())
        // the form has its data (the schedule row, holding its name, shows only where the schedule is fixed)
        waitFor { create.findViewById<TextView>(R.id.scheduleText).text.toString() == "Main Street" }
        return create
    }

    /** Picks a time in the time picker the row opens, as a user's OK does. */
    private fun ShiftCreateUpdateActivity.pickTime(row: Int, hour: Int) {
        findViewById<View>(row).performClick()
        // Waits until the latest dialog is a showing TimePickerDialog, so the add dialog or an
        // older one is never mistaken for it.
        waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Minutes are always set to 0, so hour 10 gives 10:00.
        dialog.updateTime(hour, 0)
        // Clicking OK passes the time to the screen's listener, as a user's confirm does; idling
        // the main looper then runs the work queued on the main thread before the next step.
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Returns what the item picker would: the chosen id. */
    private fun ShiftCreateUpdateActivity.pickerReturns(row: Int, data: Intent) {
        findViewById<View>(row).performClick()
        val picker = shadowOf(this).nextStartedActivityForResult
        // receiveResult matches the intent to the start, so the screen gets the request code it
        // used, together with RESULT_OK and the given ids.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aManagerCreatesAShiftThatTheServerHoldsAndTheScheduleShows() {
        val home = startSignedIn("manager@example.com", "Harbor-Cafe-1")
        val create = openCreateShift(home)

        // 10 and 14 are checked later as the shift's UTC hours, and in the schedule as "10:00a –
        // 2:00p".
        create.pickTime(R.id.startTimeLayout, 10)
        create.pickTime(R.id.endTimeLayout, 14)
        // Position id 32; the wait below expects it shown as "Cashier".
        create.pickerReturns(R.id.positionLayout,
            Intent().putStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds", arrayListOf("32")))
        // the assignee row opens the employee picker, which lists the employees; Ada Reyes is picked and saved
        create.findViewById<View>(R.id.assigneeLayout).performClick()
        val pickerStart = shadowOf(create).nextStartedActivityForResult.intent
        val employees = open<EmployeePickerActivity>(pickerStart)
        employees.tapEmployee("Ada Reyes")
        shadowOf(employees).clickMenuItem(R.id.menu_save)
        // Hands the employee picker's own result code and data back to the create screen.
        shadowOf(create).receiveResult(pickerStart, shadowOf(employees).resultCode, shadowOf(employees).resultIntent)
        waitFor { "Ada Reyes" in create.shownTexts() && "Cashier" in create.shownTexts() }

        // Called directly with a RoboMenuItem, bypassing the toolbar menu.
        create.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitFor { create.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        // The first DialogFragment is the save dialog; its save-and-publish button is what makes
        // the stored shift published.
        val publish = create.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        publish.dialog!!.findViewById<View>(R.id.btn_save_publish).performClick()

        waitFor { create.isFinishing }
        // Shift 54 is left out of the match; single fails unless exactly one other shift has user
        // 43 and position 32.
        val shift = AppJourney.server.store.shifts.single { it.userId == 43L && it.positionId == 32L && it.id != 54L }
        // Hours are read in UTC, matching the 10 and 14 picked above.
        assertEquals(10, shift.start.atZone(ZoneOffset.UTC).hour)
        assertEquals(14, shift.end.atZone(ZoneOffset.UTC).hour)
        assertTrue(shift.published)

        // the new shift's detail opens; the schedule, loaded again from the server, lists the shift
        val detail = open<ShiftDetailActivity>(nextStarted())
        waitFor { "Ada Reyes" in detail.shownTexts() }
        // Each call removes one start from the application's queue; the empty body loops until the
        // queue is empty.
        while (shadowOf(app).nextStartedActivity != null) Unit // the pickers' starts, answered above
        // The launcher is started again, so a new home screen loads the schedule afresh from the
        // server.
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val again = open<HomeNavigationActivity>(nextStarted())
        again.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { "10:00a – 2:00p" in again.shownTexts() && "Ada Reyes" in again.shownTexts() }
    }

    /** The create screen has no "end before start" error: such an end is on the next day, and the form says so. */
    @Test
    fun anEndBeforeTheStartEndsOnTheNextDay() {
        val create = openCreateShift(startSignedIn("manager@example.com", "Harbor-Cafe-1"))
        // 22:00 to 06:00: the end is earlier in the day than the start, which the form treats as
        // the next day.
        create.pickTime(R.id.startTimeLayout, 22)
        create.pickTime(R.id.endTimeLayout, 6)
        val endsOn = create.findViewById<TextView>(R.id.endDateText)
        assertTrue(endsOn.isShown)
        // Formats ends_on_date with an empty date, trims it and keeps the part before the first
        // space. The text must start with that part, so the date itself is not compared. If the
        // format holds no space, the whole trimmed string is used.
        assertTrue(endsOn.text.toString(), endsOn.text.startsWith(create.getString(R.string.ends_on_date, "").trim().substringBefore(' ')))
    }

    /** Clicks the row that shows the text, as a tap on it does. */
    private fun Activity.tapRowShowing(text: String) {
        // Takes the first shown TextView with exactly this text, then climbs to its nearest
        // clickable ancestor.
        var v: View = window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)

    /** A template left from a deleted schedule does not keep the add dialog from listing the templates. */
    @Test
    fun theAddDialogListsTemplatesWhenOneIsOfADeletedSchedule() {
        val store = AppJourney.server.store
        // A location marked deleted; the second template below points at it.
        val gone = Location(store.nextId(), 1, "Old Pier", "", 1, deleted = true).also { store.locations += it }
        // The two templates differ only in times and in one id, 21 here against the deleted
        // location's id in the next one.
        store.shiftTemplates += ShiftTemplate(store.nextId(), 1, LocalTime.of(9, 0), LocalTime.of(17, 0), 0.0, 31, 21, "", "")
        store.shiftTemplates += ShiftTemplate(store.nextId(), 1, LocalTime.of(6, 0), LocalTime.of(12, 0), 0.0, 31, gone.id, "", "")
        val home = startSignedIn("manager@example.com", "Harbor-Cafe-1")
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { home.findViewById<View>(R.id.addShiftFab)?.isShown == true }
        home.findViewById<View>(R.id.addShiftFab).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.progress)?.visibility == View.GONE }
        // the kept template is listed under its schedule
        val dialog = ShadowDialog.getLatestDialog()
        // The texts are polled rather than read once after the progress view hides.
        waitFor { dialog.window!!.decorView.allViews().any { it is TextView && it.isShown && it.text.toString() == "Main Street" } }
    }

    @Test
    fun tappingAShiftShowsItsTimePositionLocationAndNotes() {
        // Set before login, so the app loads the shift with these notes.
        AppJourney.server.store.shifts.first { it.id == 51L }.notes = "Open the till at 8:45."
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { "9:00a – 5:00p" in home.shownTexts() }

        home.tapRowShowing("9:00a – 5:00p")
        val started = nextStarted()
        // Checks that the tap started the detail screen before opening it.
        assertEquals(ShiftDetailActivity::class.java.name, started.component!!.className)
        val detail = open<ShiftDetailActivity>(started)
        waitFor { "Open the till at 8:45." in detail.shownTexts() }
        val texts = detail.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Barista", "Main Street")))
        // The time is matched loosely, by any text holding both "9:00" and "5:00", so the detail's
        // own time format need not equal the list's.
        assertTrue(texts.toString(), texts.any { "9:00" in it && "5:00" in it })
    }
}
