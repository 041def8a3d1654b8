/*
 * Walks one new position through create, rename and delete in a single test, reading the server's
 * store after each step through kept. The detail screen started by the first save stays open
 * through the edit and is the screen that deletes. Each screen is reached by opening the intent
 * the previous action started.
 */
package com.valnotix.wiw.team

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.positions.PositionCreateUpdateActivity
import com.valnotix.wiw.positions.PositionDetailActivity
import com.valnotix.wiw.positions.PositionListActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A manager lists, creates, edits and deletes positions; the server holds each change. */
@RunWith(RobolectricTestRunner::class)
class PositionsJourneyTest {

    @Before
    fun logInAsManager() {
        AppJourney.useLocalServer()
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * A getter, so every read re-filters the store's current positions. It keeps account 1's
     * positions and drops any flagged deleted, so a delete shows up here as a missing entry even
     * if the record stays in the store.
     */
    private val kept get() = AppJourney.server.store.positions.filter { it.accountId == 1L && !it.deleted }

    @Test
    fun aManagerCreatesEditsAndDeletesAPosition() {
        val list = open<PositionListActivity>(PositionListActivity.IntentBuilder(AppJourney.app).build())
        // Cashier and Barista are the account's positions before the test adds one.
        list.waitForText("Cashier")
        assertTrue("Barista" in list.shownTexts())

        shadowOf(list).clickMenuItem(R.id.menu_add)
        val create = open<PositionCreateUpdateActivity>(nextStarted())
        create.findViewById<TextView>(R.id.positionEditText).text = "Line Cook"
        // the colour picker's second swatch
        create.findViewById<View>(R.id.colorLayout).performClick()
        // The wait needs at least two swatches because the second one is tapped. The safe calls
        // and ?: 0 treat "no dialog yet" as zero rows.
        waitUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvColorPickerDialog)?.childCount ?: 0) > 1 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvColorPickerDialog).getChildAt(1).performClick()
        // The colour label changing to the flamingo string confirms that the second swatch was
        // applied before saving.
        waitUntil { create.findViewById<TextView>(R.id.colorText).text == create.getString(R.string.flamingo) }
        shadowOf(create).clickMenuItem(R.id.menu_save)
        val detailIntent = nextStarted()
        // The new position is captured so its id can find it again after the rename.
        val made = kept.single { it.name == "Line Cook" }

        val detail = open<PositionDetailActivity>(detailIntent)
        detail.waitForText("Line Cook")
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<PositionCreateUpdateActivity>(nextStarted())
        // The edit form must first show the saved name, which confirms it has loaded this
        // position, before the name is replaced.
        waitUntil { edit.findViewById<TextView>(R.id.positionEditText).text.toString() == "Line Cook" }
        edit.findViewById<TextView>(R.id.positionEditText).text = "Prep Cook"
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        waitUntil { edit.isFinishing }
        // Same id, new name: the edit updated the record in place rather than adding one.
        assertEquals("Prep Cook", kept.single { it.id == made.id }.name)

        // The delete goes through the detail screen opened after creation, which is still open
        // under the finished edit form.
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        // Only the two original positions remain, in the store's order.
        assertEquals(listOf("Barista", "Cashier"), kept.map { it.name })
    }
}
