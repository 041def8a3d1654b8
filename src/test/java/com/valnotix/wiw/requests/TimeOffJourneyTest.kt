/*
 * Drives the time-off request screens against the local server: saving a new request, rejecting a
 * backwards date range, approving the seeded request 71 as a manager, and commenting on it.
 * fillRequest and pickDate work the form through its spinner and date dialogs. The private
 * waitUntil polls by the wall clock, so each wait fails after at most 60 real seconds. Each
 * assertion after the screen steps reads the server's store, so a test checks what was kept, not
 * only what was shown.
 */
package com.valnotix.wiw.requests

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.cynovio.localapi.RequestMessage
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.requests.conversations.RequestConversationsActivity
import com.valnotix.wiw.requests.create.CreateUpdateTimeOffRequestActivity
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An employee asks for time off on the request screen; the server keeps it; a manager decides it on the detail screen. */
@RunWith(RobolectricTestRunner::class)
class TimeOffJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /** AppJourney.waitUntil timed by the wall clock: Robolectric's clock, which it reads, jumps ahead while the app runs. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline is real time, so jumps in Robolectric's clock cannot end the wait early.
        val end = java.time.Instant.now().plusSeconds(60)
        while (true) {
            // A condition already met lets AppJourney.waitUntil return at once; done() is then
            // tested.
            AppJourney.waitUntil { true }
            if (done()) return
            check(java.time.Instant.now().isBefore(end)) { "timed out waiting" }
            // Sleeping 20 ms between passes lets work off the main thread make progress.
            Thread.sleep(20)
        }
    }

    private fun logInAs(email: String, password: String) {
        openLogin().logIn(email, password)
        // Consumes the screen the sign-in starts, so later nextStarted() calls return what the
        // test's taps start.
        nextStarted()
    }

    /** The request screen loaded with its types, "Unpaid Time Off" chosen, the dates picked and [note] typed. */
    private fun fillRequest(from: LocalDate, to: LocalDate, note: String): CreateUpdateTimeOffRequestActivity {
        val screen = open<CreateUpdateTimeOffRequestActivity>(CreateUpdateTimeOffRequestActivity.IntentBuilder(AppJourney.app).build())
        val types = screen.findViewById<Spinner>(R.id.typeSpinner)
        // The spinner holds the request types only after loading ends, so selecting earlier could
        // miss them.
        waitUntil { screen.findViewById<View>(R.id.lottieLoading).visibility == View.GONE }
        // Chooses the first position whose view text starts with the name; first() throws if no
        // type matches.
        types.setSelection((0 until types.adapter.count).first { (types.adapter.getView(it, null, types) as TextView).text.startsWith("Unpaid Time Off") })
        pickDate(screen, R.id.startDate, from)
        pickDate(screen, R.id.endDate, to)
        screen.findViewById<TextView>(R.id.message).text = note
        // One more pass, so the form settles after the dates and the note before the caller saves.
        waitUntil { true }
        return screen
    }

    private fun pickDate(screen: CreateUpdateTimeOffRequestActivity, id: Int, day: LocalDate) {
        screen.findViewById<View>(id).performClick()
        val picker = ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last()
        // DatePickerDialog months count from 0, so May (5) is passed as 4.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun anEmployeeRequestsTimeOffAndSeesItOnTheDetailScreen() {
        logInAs("employee@example.com", "Harbor-Cafe-2")
        val from = LocalDate.now(ZoneOffset.UTC).plusDays(20)
        val screen = fillRequest(from, from.plusDays(2), "Family wedding")
        shadowOf(screen).clickMenuItem(R.id.menu_save)
        waitUntil { screen.isFinishing }

        // Request 71 is seeded for user 42, so it is excluded to find the one just saved.
        val kept = AppJourney.server.store.timeOffRequests.single { it.userId == 42L && it.id != 71L }
        assertEquals(from.atStartOfDay().toInstant(ZoneOffset.UTC), kept.start)
        // The end is kept within the last second of the final day: an end of 23:59:59.999 on
        // from+2 becomes from+3 00:00:00.999 after adding one second, then from+3 00:00:00 once
        // truncated.
        assertEquals(from.plusDays(3).atStartOfDay().toInstant(ZoneOffset.UTC), kept.end.plusMillis(1000).truncatedTo(java.time.temporal.ChronoUnit.SECONDS))
        assertEquals("Unpaid Time Off", AppJourney.server.store.requestTypes.single { it.id == kept.typeId }.name)
        assertEquals("Family wedding", AppJourney.server.store.requestMessages.single { it.requestId == kept.id }.content)

        val detail = open<TimeOffRequestDetailActivity>(TimeOffRequestDetailActivity.IntentBuilder(AppJourney.app, kept.id).build())
        waitUntil { "Family wedding" in detail.shownTexts() }
        assertTrue(detail.findViewById<TextView>(R.id.typeText).text.contains(AppJourney.app.getString(R.string.unpaid)))
    }

    @Test
    fun anEndBeforeTheStartShowsTheErrorAndKeepsNothing() {
        logInAs("employee@example.com", "Harbor-Cafe-2")
        val from = LocalDate.now(ZoneOffset.UTC).plusDays(20)
        val screen = fillRequest(from, from.minusDays(3), "Backwards")
        shadowOf(screen).clickMenuItem(R.id.menu_save)
        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { "The time off must end after it starts." in screen.shownTexts() }
        // Only the seeded request 71 remains, so the rejected form kept nothing.
        assertEquals(listOf(71L), AppJourney.server.store.timeOffRequests.map { it.id })
    }

    @Test
    fun aManagerApprovesItOnTheDetailScreen() {
        // A comment on request 71, so the thread count below includes it.
        AppJourney.server.store.requestMessages += RequestMessage(9001, 1, 42, 71, 0, "", "Back on Monday")
        logInAs("manager@example.com", "Harbor-Cafe-1")
        val detail = open<TimeOffRequestDetailActivity>(TimeOffRequestDetailActivity.IntentBuilder(AppJourney.app, 71L).build())
        val status = detail.findViewById<TextView>(R.id.statusText)
        waitUntil { status.text == detail.getString(R.string.pending_approval) }
        // the balances panel (Harbor Cafe has timeoff-accrual): Sam's 40 paid hours, none taken yet
        assertEquals(detail.getString(R.string.positive_balance_hours, 40f), detail.findViewById<TextView>(R.id.timeOffBalance).text.toString())
        detail.findViewById<View>(R.id.actionApprove).performClick()
        waitUntil { status.text == detail.getString(R.string.approved) }
        assertEquals("2", detail.findViewById<TextView>(R.id.conversationText).text.toString()) // the comment and the request itself
        // Approval changes the kept request's status to 2.
        assertEquals(2, AppJourney.server.store.timeOffRequests.single { it.id == 71L }.status)
        // The approve and deny actions hide once the request is decided.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.actionsLayout).visibility)
    }

    /** A comment typed into the request's thread is kept by the server and shows in the thread. */
    @Test
    fun aCommentOnTheRequestIsKeptAndShowsInItsThread() {
        logInAs("employee@example.com", "Harbor-Cafe-2")
        val detail = open<TimeOffRequestDetailActivity>(TimeOffRequestDetailActivity.IntentBuilder(AppJourney.app, 71L).build())
        // The status text fills only after the request has loaded, so the thread opens on loaded
        // data.
        waitUntil { detail.findViewById<TextView>(R.id.statusText).text.isNotEmpty() }
        detail.findViewById<View>(R.id.conversationLayout).performClick()
        val thread = open<RequestConversationsActivity>(nextStarted())
        thread.findViewById<TextView>(R.id.sendMessageText).text = "Can I swap this for Friday?"
        thread.findViewById<View>(R.id.send).performClick()
        // the box empties once the server took the comment; the text left on screen is the thread's
        waitUntil { thread.findViewById<TextView>(R.id.sendMessageText).text.isEmpty() && "Can I swap this for Friday?" in thread.shownTexts() }
        // single() needs the new comment to be the only message the store holds.
        val kept = AppJourney.server.store.requestMessages.single()
        assertEquals(71L to 42L, kept.requestId to kept.userId)
    }
}
