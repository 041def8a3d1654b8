/*
 * Covers job sites for the planner's account, whose sites kept reads from the server's store. The
 * main test reaches the list through the More tab and fills in a new site. Its address comes from
 * the place picker and its schedule from ItemPickerActivity, each result handed back to the form
 * with receiveResult. It then renames the site, adds a note and deletes it through the detail
 * screen. The other tests check a site whose stored colour is changed before it opens, the
 * schedule ids a new shift's picker is offered after a site's detail has loaded, and a
 * pull-to-refresh in the schedule picker.
 */
package com.valnotix.wiw.team

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.cynovio.localapi.Location
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.texts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.shift.create.ShiftCreateUpdateActivity
import com.valnotix.wiw.sites.SiteCreateUpdateActivity
import com.valnotix.wiw.sites.SiteDetailActivity
import com.valnotix.wiw.sites.SiteListActivity
import com.valnotix.wiw.ui.base.places.PlacePickerActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A manager of an account with job sites opens More → Job sites, adds a site on a schedule (its detail names the schedule), edits and deletes it; the server holds each change. */
@RunWith(RobolectricTestRunner::class)
class SitesJourneyTest {

    @Before
    fun logInAsManager() {
        // The planner logs in to account 5, the account every kept read and added schedule in this
        // class uses.
        AppJourney.useLocalServer()
        openLogin().logIn("planner@example.com", "Wharf-Works-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * A getter re-filtered on each read: account 5's sites that are not flagged deleted.
     */
    private val kept get() = AppJourney.server.store.sites.filter { it.accountId == 5L && !it.deleted }

    @Test
    fun aManagerAddsEditsAndDeletesAJobSite() {
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        // The safe call and == true count a Job sites entry that is not there yet as not shown, so
        // the wait keeps polling instead of throwing.
        waitUntil { more.findViewById<View>(R.id.navJobSites)?.isShown == true }
        more.findViewById<View>(R.id.navJobSites).performClick()
        val list = open<SiteListActivity>(nextStarted())
        list.waitForText("North Gate")

        shadowOf(list).clickMenuItem(R.id.menu_add)
        val create = open<SiteCreateUpdateActivity>(nextStarted())
        create.findViewById<TextView>(R.id.nameEditText).text = "South Quay"
        // Only this one place is registered, so the "7 Quay" search can return only it.
        Places.clearPlaces()
        Places.addPlace(Place.builder().setId("place-7").setDisplayName("7 Quay Rd")
            .setFormattedAddress("7 Quay Rd, Springfield").setPlaceTypes(listOf("street_address")).build())
        create.findViewById<View>(R.id.addressLayout).performClick()
        val pickerIntent = nextStarted()
        val picker = open<PlacePickerActivity>(pickerIntent)
        // The picker's first start is its location permission request, which the test then denies.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().action)
        val asked = shadowOf(picker).lastRequestedPermission
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        picker.findViewById<TextView>(R.id.place_search).text = "7 Quay"
        val results = picker.findViewById<RecyclerView>(R.id.place_search_results)
        waitUntil { results.childCount > 0 }
        results.getChildAt(0).performClick()
        shadowOf(create).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitUntil { create.findViewById<TextView>(R.id.addressText).text.toString() == "7 Quay Rd, Springfield" }
        // Tapping the schedule field starts ItemPickerActivity; its intent is kept to deliver the
        // picked schedule back.
        create.findViewById<View>(R.id.scheduleLayout).performClick()
        val scheduleIntent = nextStarted()
        val schedules = open<ItemPickerActivity>(scheduleIntent)
        val rows = schedules.findViewById<RecyclerView>(R.id.recycler)
        // A lambda, so each call scans the rows laid out at that moment; it yields the first row
        // whose texts include "Pier Nine", or null while none does.
        val pierNine = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Pier Nine" in texts(it) } }
        waitUntil { pierNine() != null }
        pierNine()!!.performClick()
        // Saving the picker sets its result intent, which is then passed to the create screen as
        // that intent's result.
        shadowOf(schedules).clickMenuItem(R.id.menu_save)
        shadowOf(create).receiveResult(scheduleIntent, Activity.RESULT_OK, shadowOf(schedules).resultIntent)
        waitUntil { create.findViewById<TextView>(R.id.scheduleText).text.toString() == "Pier Nine" }
        // Clears every start queued so far so that the next intent read is the detail screen
        // started by the save.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(create).clickMenuItem(R.id.menu_save)
        val detailIntent = nextStarted()
        val made = kept.single { it.name == "South Quay" }
        // 25 is the id of the Pier Nine schedule picked above; it is also the id expected in the
        // shift-form test below.
        assertEquals(listOf("7 Quay Rd, Springfield", 25L), listOf(made.address, made.locationId))

        val detail = open<SiteDetailActivity>(detailIntent)
        detail.waitForText("South Quay")
        // The detail must name the site's schedule as well as the site.
        detail.waitForText("Pier Nine")
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<SiteCreateUpdateActivity>(nextStarted())
        waitUntil { edit.findViewById<TextView>(R.id.nameEditText).text.toString() == "South Quay" }
        edit.findViewById<TextView>(R.id.nameEditText).text = "South Pier"
        // The note field is saved into the site's description, as the assertion below reads it.
        edit.findViewById<TextView>(R.id.noteEditText).text = "Gate code 4411"
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        // Saving this edit starts a new detail screen, and that screen is the one the delete goes
        // through.
        val edited = open<SiteDetailActivity>(nextStarted())
        assertEquals(listOf("South Pier", "Gate code 4411"), kept.single { it.id == made.id }.let { listOf(it.name, it.description) })
        edited.waitForText("Gate code 4411")

        shadowOf(edited).clickMenuItem(R.id.menu_delete)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new detail screen closes once the delete is confirmed.
        waitUntil { edited.isFinishing }
        assertEquals(listOf("North Gate"), kept.map { it.name })
    }

    /** A site given a color on the web that is not one of the app's shift colors still opens, edits and saves. */
    @Test
    fun aSiteInAColorOutsideTheAppsPaletteOpensAndSaves() {
        // The colour is changed in the store before the detail opens, so the screens load the new
        // value.
        kept.single { it.name == "North Gate" }.color = "1E90FF"
        // 81 is the id of North Gate, as the check at the end of this test confirms.
        val detail = open<SiteDetailActivity>(SiteDetailActivity.IntentBuilder(app, 81).build())
        detail.waitForText("North Gate")
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<SiteCreateUpdateActivity>(nextStarted())
        waitUntil { edit.findViewById<TextView>(R.id.nameEditText).text.toString() == "North Gate" }
        edit.findViewById<TextView>(R.id.nameEditText).text = "North Gate East"
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        // The test waits on the store itself: the save succeeding with this colour is what it
        // checks.
        waitUntil { kept.single { it.id == 81L }.name == "North Gate East" }
    }

    /** A site's detail loads its own schedule; a new shift's schedule picker still offers every schedule of the account. */
    @Test
    fun aShiftFormOpenedAfterASitesDetailOffersEverySchedule() {
        val store = AppJourney.server.store
        // A second schedule is added to account 5; also keeps the new location for its id.
        val dock = Location(store.nextId(), 5, "Dock Two", "2 Dock Rd, Springfield", 1).also { store.locations += it }
        // The site's detail loads its own schedule, Pier Nine, before the shift form opens.
        open<SiteDetailActivity>(SiteDetailActivity.IntentBuilder(app, 81).build()).waitForText("Pier Nine")
        val create = open<ShiftCreateUpdateActivity>(ShiftCreateUpdateActivity.IntentBuilder(app).newShift().build())
        // A non-empty schedule field is taken as the form having loaded its schedules before the
        // picker is opened.
        waitUntil { create.findViewById<TextView>(R.id.scheduleText).text.isNotEmpty() }
        create.findViewById<View>(R.id.scheduleLayout).performClick()
        // Only the intent the form started for a result is read; the picker itself never opens.
        val query = shadowOf(create).nextStartedActivityForResult.intent.getSerializableExtra("com.valnotix.wiw.misc.itempicker.query") as LocationsItemPickerQueryVM
        // The ids are sorted because their order is not part of the check; both of the account's
        // schedules must be offered.
        assertEquals(listOf(25L, dock.id), query.locationIds.sorted())
    }

    /** A schedule added on the web shows in the schedule picker once its list is pulled to refresh. */
    @Test
    fun theSchedulePickerShowsAScheduleAddedSinceItOpenedAfterARefresh() {
        val picker = open<ItemPickerActivity>(ItemPickerActivity.IntentBuilder(app, ItemType.LOCATION).build())
        val rows = picker.findViewById<RecyclerView>(R.id.recycler)
        // A lambda that gathers the texts of every row laid out when it is called.
        val shown = { (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) } }
        waitUntil { "Pier Nine" in shown() }
        val store = AppJourney.server.store
        // The schedule is added after the first load, so only a refresh can make it appear.
        store.locations += Location(store.nextId(), 5, "Dock Two", "2 Dock Rd, Springfield", 1)
        // The listener is read from the layout's private mListener field and called directly,
        // which is what a released pull does.
        val swipe = picker.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { "Dock Two" in shown() }
    }
}
