package com.valnotix.wiw.requests

import android.app.Activity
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
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.requests.detail.openshift.OpenShiftRequestDetailActivity
import com.valnotix.wiw.shift.create.PublishShiftDialogFragment
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A manager makes an open shift need approval; an employee requests it; the manager sees the applicant and approves them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class OpenShiftJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    private fun Activity.tapRowShowing(text: String) {
        var v: View = window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)

    @Test
    fun anEmployeeRequestsAnOpenShiftAndTheManagerApprovesThem() {
        // the open shift (seed 53, Cashier) needs approval in this account; Sam Chen (42) also works as a cashier
        val store = AppJourney.server.store
        store.account(1)!!.features += "openshift-approval"
        val open = store.shifts.single { it.id == 53L }
        // moved to tomorrow noon, so it has not started at any hour of the run (a started shift can't be requested);
        // the account's week starts today, so tomorrow is in the week the schedule shows on any day
        val tomorrow = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS)
        open.apply { start = tomorrow.plusSeconds(12 * 3600); end = tomorrow.plusSeconds(20 * 3600) }
        store.account(1)!!.startOfWeek = java.time.LocalDate.now(java.time.ZoneOffset.UTC).dayOfWeek.value % 7
        open.color = "e94b3c"
        store.user(42)!!.positions += open.positionId

        // the manager makes it need approval on the shift's edit form and saves it through the form's publish dialog
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        nextStarted()
        val shift = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, 53, "test").build())
        waitFor { "Main Street" in shift.shownTexts() }
        while (shadowOf(app).nextStartedActivity != null) Unit
        shadowOf(shift).clickMenuItem(R.id.menu_edit)
        val form = open<ShiftCreateUpdateActivity>(nextStarted())
        // the form has its data (the schedule row, holding its name, shows only where the schedule is fixed)
        waitFor { form.findViewById<TextView>(R.id.scheduleText).text.toString() == "Main Street" && form.findViewById<View>(R.id.requiresApprovalLayout).isShown }
        form.findViewById<View>(R.id.requiresApprovalCheckmark).performClick()
        shadowOf(form).clickMenuItem(R.id.menu_save)
        val publish = { form.supportFragmentManager.fragments.filterIsInstance<PublishShiftDialogFragment>().singleOrNull()?.dialog }
        waitFor { publish()?.isShowing == true }
        publish()!!.findViewById<View>(R.id.btn_save_publish).performClick()
        waitFor { form.isFinishing }
        assertTrue(open.requiresApproval)
        while (shadowOf(app).nextStartedActivity != null) Unit

        // the employee finds it on the schedule's open shifts tab and requests it from its detail
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { home.getString(R.string.title_open_shifts) in home.shownTexts() }
        home.tapRowShowing(home.getString(R.string.title_open_shifts))
        waitFor { "12:00p – 8:00p" in home.shownTexts() }
        home.tapRowShowing("12:00p – 8:00p")
        val detail = open<ShiftDetailActivity>(nextStarted())
        waitFor { detail.getString(R.string.request_shift) in detail.shownTexts() }
        detail.findViewById<View>(R.id.takeShiftContainer).performClick()
        waitFor { detail.getString(R.string.description_view_request) in detail.shownTexts() }
        val request = store.openShiftRequests.single { it.shiftId == 53L }
        assertEquals(setOf(42L), request.applicants.keys)
        assertEquals(0L, open.userId) // still open until a manager approves

        // the manager opens it from the requests inbox, picks the applicant and approves
        while (shadowOf(app).nextStartedActivity != null) Unit
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val dashboard = open<HomeNavigationActivity>(nextStarted())
        dashboard.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { dashboard.findViewById<View>(R.id.navRequests)?.isShown == true }
        dashboard.findViewById<View>(R.id.navRequests).performClick()
        val inbox = open<HomeNavigationActivity>(nextStarted())
        inbox.tapRowShowing(inbox.getString(R.string.openshift_requests))
        waitFor { inbox.shownTexts().any { it.endsWith("12:00p – 8:00p") } }
        inbox.tapRowShowing(inbox.shownTexts().first { it.endsWith("12:00p – 8:00p") })
        val approval = open<OpenShiftRequestDetailActivity>(nextStarted())
        waitFor { "Sam Chen" in approval.shownTexts() }
        approval.tapRowShowing("Sam Chen")
        waitFor { approval.findViewById<View>(R.id.actionApprove).isEnabled }
        approval.findViewById<View>(R.id.actionApprove).performClick()
        waitFor { approval.isFinishing }
        assertEquals(42L, open.userId)
        assertEquals(1, request.status) // approved
        assertEquals(41L, request.updaterId)
    }
}
