/*
 * Drives the shift swap and shift drop screens end to end against the local server: it signs in as
 * an employee, a manager or the coworker, taps through each screen, then reads the requests the
 * server's store kept. Setup adds one published shift two days on, so a swap has a partner shift
 * to offer. The swap runs over two tests: one offers it through the screens, the other puts the
 * same request straight into the store and walks it through approval and acceptance. Both drop
 * tests share offerDropOfShift52 and differ only in the detail action tapped and the fields
 * checked.
 */
package com.valnotix.wiw.requests

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cynovio.core.model.ShiftRequestType
import com.cynovio.localapi.Shift
import com.cynovio.localapi.ShiftRequest
import com.cynovio.localapi.ShiftRequestRecipient
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity
import com.valnotix.wiw.requests.create.ShiftSwapCreateActivity
import com.valnotix.wiw.requests.detail.ShiftRequestDetailActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** From a shift's detail screen an employee offers it for a swap (a manager approves it, the coworker accepts) or a drop. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SwapDropJourneyTest {

    /** Ada Reyes' published shift two days on, which Sam Chen's shift 52 can be swapped with. */
    private lateinit var adasShift: Shift

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
        val store = AppJourney.server.store
        // Truncating an Instant to days gives UTC midnight: at 15:30 UTC this is midnight two days
        // on, so the shift below runs 10:00 to 14:00 UTC that day and has not started during the
        // run.
        val day = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(2, ChronoUnit.DAYS)
        // User 43 holds this shift: the swap test later expects it among the recipients, and the
        // accept test expects it to pass to 42.
        adasShift = Shift(store.nextId(), 1, 43, 21, 31, 0, day.plus(Duration.ofHours(10)), day.plus(Duration.ofHours(14)),
            0.0, "", "", true, 41, publishedDate = Instant.now()).also { store.shifts += it }
    }

    private fun logInAs(email: String, password: String) {
        // Consumes the screen the sign-in starts, so the next nextStarted() returns what the
        // test's own taps start.
        openLogin().logIn(email, password)
        nextStarted()
    }

    /**
     * Walks the tree depth first, yielding each parent before its children.
     */
    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)

    @Test
    fun anEmployeeOffersASwapThatTheServerHoldsAndTheDetailShowsPending() {
        logInAs("employee@example.com", "Harbor-Cafe-2")
        val detail = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, 52L, "test").build())
        waitFor { detail.findViewById<View>(R.id.actionSwapShiftLayout).isShown }
        detail.findViewById<View>(R.id.actionSwapShiftLayout).performClick()

        val swap = open<ShiftSwapCreateActivity>(nextStarted())
        // the screen lists Ada's shift under its day (two rows), checked already: it checks every candidate
        waitFor { swap.findViewById<View>(R.id.dataLayout).isShown && swap.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 }
        // Typed straight into the view; the server must keep this text as the swap's message.
        swap.findViewById<TextView>(R.id.message).text = "Dentist that morning"
        swap.findViewById<View>(R.id.actionOfferShift).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The swap screen finishes only after the confirm button has sent the offer.
        waitFor { swap.isFinishing }
        // single() holds because setup adds shifts but no shift requests, so the offer must be the
        // only one kept.
        val kept = AppJourney.server.store.shiftRequests.single()
        // Type 1 is what this swap is kept as; the drop test below expects 2 for a drop.
        assertEquals(Triple(52L, 1, 42L), Triple(kept.shiftId, kept.type, kept.userId))
        assertEquals(listOf(adasShift.id to 43L), kept.recipients.map { it.shiftId to it.userId })
        // The message is found by swapId, so it must be linked to the kept request's id.
        assertEquals("Dentist that morning", AppJourney.server.store.requestMessages.single { it.swapId == kept.id }.content)

        // Finishing the swap screen started the request's detail screen, which shows the new
        // request as pending.
        val request = open<ShiftRequestDetailActivity>(nextStarted())
        val status = request.findViewById<TextView>(R.id.statusChip)
        waitFor { status.text == request.getString(R.string.request_pending_status) }
    }

    /** The request's detail screen once it shows [status]. */
    private fun openRequest(id: Long, status: Int): ShiftRequestDetailActivity {
        // Marked as a swap, so this helper suits only the swap tests.
        val screen = open<ShiftRequestDetailActivity>(ShiftRequestDetailActivity.IntentBuilder(app, id).requestType(ShiftRequestType.SWAP).build())
        waitFor { screen.findViewById<TextView>(R.id.statusChip).text == screen.getString(status) }
        return screen
    }

    @Test
    fun aManagerApprovesTheSwapAndTheCoworkerAcceptsItSoTheShiftsChangeHands() {
        val store = AppJourney.server.store
        // Built directly in the store, matching what the offer test creates: shift 52 offered to
        // user 43 for the setup shift.
        val kept = ShiftRequest(store.nextId(), 1, 21, 42, 1, 52L, 42, mutableListOf(ShiftRequestRecipient(43, adasShift.id)))
        store.shiftRequests += kept

        logInAs("manager@example.com", "Harbor-Cafe-1")
        val review = openRequest(kept.id, R.string.request_pending_status)
        waitFor { review.findViewById<View>(R.id.actionApprove).let { it.isShown && it.isEnabled } }
        review.findViewById<View>(R.id.actionApprove).performClick()
        waitFor { review.findViewById<TextView>(R.id.statusChip).text == review.getString(R.string.request_pending_acceptance) }
        // After approval the kept status reads 1 while the detail shows the request awaiting
        // acceptance.
        assertEquals(1, kept.status)

        // Ada (her sign-in without the SMS step here) picks her shift and accepts
        store.people.single { it.id == 13L }.mfaType = null
        // The coworker must now accept, after the manager's approval.
        logInAs("secure@example.com", "Harbor-Cafe-3")
        val offer = openRequest(kept.id, R.string.request_pending_acceptance)
        // Takes the first shown list holding more than one row; the one with the coworker's shift
        // choices.
        val list = offer.window.decorView.allViews().filterIsInstance<RecyclerView>().first { it.isShown && (it.adapter?.itemCount ?: 0) > 1 }
        // The row at position 1 must be laid out before it can be tapped, hence the scroll and the
        // wait.
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { offer.findViewById<View>(R.id.actionApprove).isEnabled }
        offer.findViewById<View>(R.id.actionApprove).performClick()
        // The server's record moves to status 3 once the coworker accepts.
        waitFor { kept.status == 3 }
        // After the swap each shift holds the other person: 52 goes to 43, the setup shift to 42.
        assertEquals(43L to 42L, store.shifts.single { it.id == 52L }.userId to adasShift.userId)
    }

    /** Drop: the shift is offered to the coworkers who can work it (Maria Lopez holds its position); the server holds the drop. */
    @Test
    fun anEmployeeDropsAShiftThatTheServerHolds() {
        logInAs("employee@example.com", "Harbor-Cafe-2")
        offerDropOfShift52(R.id.actionDropShiftLayout)
        val kept = AppJourney.server.store.shiftRequests.single()
        // A drop is kept as type 2 and offered only to user 41.
        assertEquals(Triple(52L, 2, listOf(41L)), Triple(kept.shiftId, kept.type, kept.recipients.map { it.userId }))
    }

    /** For a manager: "Find replacement" offers an employee's shift as a drop in the employee's name. */
    @Test
    fun aManagerFindsAReplacementForAnEmployeesShift() {
        logInAs("manager@example.com", "Harbor-Cafe-1")
        offerDropOfShift52(R.id.actionFindReplacementLayout)
        val kept = AppJourney.server.store.shiftRequests.single()
        // The request stays in the employee's name (42), and its creator is 41.
        assertEquals(Triple(52L, 42L, 41L), Triple(kept.shiftId, kept.userId, kept.creatorId))
    }

    /** Opens shift 52's detail, taps [action] and offers the shift as a drop from the form it opens. */
    private fun offerDropOfShift52(action: Int) {
        val detail = open<ShiftDetailActivity>(ShiftDetailActivity.IntentBuilder(app, 52L, "test").build())
        // Which action the detail shows depends on the signed-in role, so the wait uses the given
        // id.
        waitFor { detail.findViewById<View>(action).isShown }
        detail.findViewById<View>(action).performClick()

        val drop = open<ShiftDropCreateActivity>(nextStarted())
        waitFor { drop.findViewById<View>(R.id.dataLayout).isShown && drop.findViewById<View>(R.id.actionOfferShift).isEnabled }
        drop.findViewById<View>(R.id.actionOfferShift).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The drop screen finishes only after the confirmed offer was sent.
        waitFor { drop.isFinishing }
    }
}
