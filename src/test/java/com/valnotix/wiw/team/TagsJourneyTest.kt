/*
 * Each test logs in as the planner, opens Tags from the More tab and waits for the seeded Forklift
 * tag before the test body runs. save types a name and taps save without waiting; openRow finds a
 * tag's row, taps it and returns the edit screen once it has loaded that tag. The first test adds,
 * renames and deletes tags and checks the server's tag names after each step. The second saves a
 * name that differs from an existing tag only in letter case and expects the duplicate message
 * instead of a new tag.
 */
package com.valnotix.wiw.team

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.tags.TagCreateUpdateActivity
import com.valnotix.wiw.tags.TagListActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** A manager opens More → Tags, adds, renames and deletes a work tag; the tags service holds each change. */
@RunWith(RobolectricTestRunner::class)
class TagsJourneyTest {

    /**
     * Set in the setup, so every test and helper here can use the open list.
     */
    private lateinit var list: TagListActivity

    @Before
    fun openTags() {
        AppJourney.useLocalServer()
        openLogin().logIn("planner@example.com", "Wharf-Works-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navTags)?.isShown == true }
        more.findViewById<View>(R.id.navTags).performClick()
        list = open(nextStarted())
        list.waitForText("Forklift")
    }

    /**
     * A getter over account 5's tag names in store order. It does not filter deleted tags, so the
     * last assertion of the first test holds only if the deleted tag is gone from the store's
     * list.
     */
    private val kept get() = AppJourney.server.store.tags.filter { it.accountId == 5L }.map { it.name }

    /**
     * Returns right after tapping save; callers wait for whichever outcome they expect.
     */
    private fun save(form: TagCreateUpdateActivity, name: String) {
        form.findViewById<TextView>(R.id.nameEditText).text = name
        shadowOf(form).clickMenuItem(R.id.menu_save)
    }

    /** Taps the list's row for [name] and opens the edit screen it starts. */
    private fun openRow(name: String): TagCreateUpdateActivity {
        // each row as the list's adapter binds it (the list lays out only the rows that fit its height)
        val rows = list.findViewById<RecyclerView>(R.id.tagsRecyclerView)
        // A fresh holder is created and bound for every adapter position, so rows outside the
        // visible area are found too. The result is null when there is no adapter yet, when no row
        // matches, and, through singleOrNull, when several rows match.
        val row = { rows.adapter?.let { a -> (0 until a.itemCount).map { i -> a.createViewHolder(rows, a.getItemViewType(i))
            .also { a.bindViewHolder(it, i) }.itemView }.singleOrNull { it.findViewById<TextView>(R.id.tagName).text.toString() == name } } }
        // Polls until exactly one bound row carries the name.
        waitUntil { row() != null }
        row()!!.performClick()
        val edit = open<TagCreateUpdateActivity>(nextStarted())
        // The returned form has already loaded this tag's name.
        waitUntil { edit.findViewById<TextView>(R.id.nameEditText).text.toString() == name }
        return edit
    }

    @Test
    fun aManagerAddsRenamesAndDeletesTags() {
        shadowOf(list).clickMenuItem(R.id.menu_add)
        // The add screen's intent is kept to deliver its result back to the list.
        val addIntent = nextStarted()
        val add = open<TagCreateUpdateActivity>(addIntent)
        save(add, "Crane")
        waitUntil { add.isFinishing }
        // The new tag follows Forklift in the store.
        assertEquals(listOf("Forklift", "Crane"), kept)
        // The list receives the add screen's own result code, with no data, against the intent
        // that started it, before its rows are searched for Crane.
        shadowOf(list).receiveResult(addIntent, shadowOf(add).resultCode, null)

        val edit = openRow("Crane")
        save(edit, "Tower Crane")
        waitUntil { edit.isFinishing }
        assertEquals(listOf("Forklift", "Tower Crane"), kept)

        // The seeded tag is deleted through its edit screen, as the renamed one was edited.
        val delete = openRow("Forklift")
        shadowOf(delete).clickMenuItem(R.id.menu_delete)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { delete.isFinishing }
        // Only the renamed tag remains in the store.
        assertEquals(listOf("Tower Crane"), kept)
    }

    @Test
    fun aNameAlreadyTakenShowsTheDuplicateMessageAndAddsNothing() {
        shadowOf(list).clickMenuItem(R.id.menu_add)
        val add = open<TagCreateUpdateActivity>(nextStarted())
        // "forklift" differs from the seeded "Forklift" only in case, so the duplicate check must
        // ignore case for this test to pass.
        save(add, "forklift")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.duplicate_tag_name_error_modal_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The form stays open and the store still holds only the seeded tag.
        assertFalse(add.isFinishing)
        assertEquals(listOf("Forklift"), kept)
    }
}
