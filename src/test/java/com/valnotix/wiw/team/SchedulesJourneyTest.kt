/*
 * Runs one new schedule (a location) through create, edit and delete, reading the server's store
 * through kept after each step. The address comes from PlacePickerActivity: the test registers a
 * single place, denies the picker's location request, searches, taps the first result and hands
 * the picker's result back to the create screen with receiveResult. The detail screen started by
 * the first save stays open through the edit and is the screen that deletes. The edit changes only
 * the name, so the last checks confirm that the address survives it.
 */
package com.valnotix.wiw.team

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.schedules.create.ScheduleCreateUpdateActivity
import com.valnotix.wiw.schedules.detail.ScheduleDetailActivity
import com.valnotix.wiw.schedules.list.ScheduleListActivity
import com.valnotix.wiw.ui.base.places.PlacePickerActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A manager lists, creates, edits and deletes schedules (locations); the server holds each change. */
@RunWith(RobolectricTestRunner::class)
class SchedulesJourneyTest {

    @Before
    fun logInAsManager() {
        AppJourney.useLocalServer()
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * A getter re-filtered on each read: account 1's locations that are not flagged deleted.
     */
    private val kept get() = AppJourney.server.store.locations.filter { it.accountId == 1L && !it.deleted }

    @Test
    fun aManagerCreatesEditsAndDeletesASchedule() {
        val list = open<ScheduleListActivity>(ScheduleListActivity.IntentBuilder(AppJourney.app).build())
        // Main Street is the account's only schedule before the test.
        list.waitForText("Main Street")

        shadowOf(list).clickMenuItem(R.id.menu_add)
        val create = open<ScheduleCreateUpdateActivity>(nextStarted())
        create.findViewById<TextView>(R.id.nameEditText).text = "Harbor Kiosk"
        // Clearing first leaves the search only this one place to match.
        Places.clearPlaces()
        Places.addPlace(Place.builder().setId("place-12").setDisplayName("12 Harbor Rd")
            .setFormattedAddress("12 Harbor Rd, Springfield").setPlaceTypes(listOf("street_address")).build())
        create.findViewById<View>(R.id.addressLayout).performClick()
        // The picker's intent is kept so its result can be delivered against the request that
        // started it.
        val pickerIntent = nextStarted()
        val picker = open<PlacePickerActivity>(pickerIntent)
        // The user turns down location access: the picker searches without a location
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().action)
        // The permission request the picker just made supplies the request code and permissions
        // echoed back with the denial.
        val asked = shadowOf(picker).lastRequestedPermission
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        picker.findViewById<TextView>(R.id.place_search).text = "12 Harbor"
        val results = picker.findViewById<RecyclerView>(R.id.place_search_results)
        // The wait needs at least one result row because the first row is tapped.
        waitUntil { results.childCount > 0 }
        results.getChildAt(0).performClick()
        // The picker's result intent goes back to the create screen with RESULT_OK, as a finished
        // picker would return it.
        shadowOf(create).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The field shows the place's formatted address, not its display name.
        waitUntil { create.findViewById<TextView>(R.id.addressText).text.toString() == "12 Harbor Rd, Springfield" }
        shadowOf(create).clickMenuItem(R.id.menu_save)
        val detailIntent = nextStarted()
        // The new schedule is captured so its id can find it again after the rename.
        val made = kept.single { it.name == "Harbor Kiosk" }

        val detail = open<ScheduleDetailActivity>(detailIntent)
        detail.waitForText("Harbor Kiosk")
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<ScheduleCreateUpdateActivity>(nextStarted())
        // The edit form must first show the saved name, which confirms it has loaded this
        // schedule, before the name is replaced.
        waitUntil { edit.findViewById<TextView>(R.id.nameEditText).text.toString() == "Harbor Kiosk" }
        edit.findViewById<TextView>(R.id.nameEditText).text = "Pier Kiosk"
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        waitUntil { edit.isFinishing }
        // Both fields are read from the same record, so a rename that dropped the address would
        // fail here.
        assertEquals(listOf("Pier Kiosk", "12 Harbor Rd, Springfield"), kept.single { it.id == made.id }.let { listOf(it.name, it.address) })

        // The delete goes through the detail screen opened after creation, not through the
        // finished edit form.
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        // Only the original schedule remains.
        assertEquals(listOf("Main Street"), kept.map { it.name })
    }
}
