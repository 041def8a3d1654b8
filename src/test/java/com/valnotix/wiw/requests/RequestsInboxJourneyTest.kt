package com.valnotix.wiw.requests

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynovio.localapi.TimeOffRequest
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.requests.filtering.RequestFiltersActivity
import com.valnotix.wiw.requests.list.TimeOffRequestsListAdapter
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The requests inbox lists the time-off requests the server holds; the filters screen narrows them by status and keeps the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class RequestsInboxJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    /** How many rows of the time-off tab show [text]; each row is bound on its own (a row fills the whole list's height). */
    private fun Activity.count(text: String): Int {
        val list = views(window.decorView).filterIsInstance<RecyclerView>().singleOrNull { it.adapter is TimeOffRequestsListAdapter } ?: return 0
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).count { i ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            views(row.itemView).any { it is TextView && it.text.toString() == text }
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Once [screen] (started from [caller] by [intent]) has finished, hands its result back to [caller]. */
    private fun finishInto(caller: Activity, intent: Intent, screen: Activity) {
        waitFor { screen.isFinishing }
        shadowOf(caller).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun openFiltersAndChoose(home: HomeNavigationActivity, status: String) {
        shadowOf(home).clickMenuItem(R.id.menu_filters)
        val filtersIntent = nextStarted()
        val filters = open<RequestFiltersActivity>(filtersIntent)
        filters.findViewById<View>(R.id.textviewStatus).performClick()
        val pickerIntent = nextStarted()
        val picker = open<ItemPickerActivity>(pickerIntent)
        val rows = views(picker.window.decorView).filterIsInstance<RecyclerView>().single()
        waitFor { (rows.adapter?.itemCount ?: 0) > 1 }
        // the list is short on this screen: scroll each row into view until the one showing the status is found
        check((0 until rows.adapter!!.itemCount).any { i ->
            rows.scrollToPosition(i)
            waitFor { rows.findViewHolderForAdapterPosition(i) != null }
            clickText(rows.findViewHolderForAdapterPosition(i)!!.itemView, status)
        }) { "no row shows $status" }
        shadowOf(picker).clickMenuItem(R.id.menu_save)
        finishInto(filters, pickerIntent, picker)
        waitFor { status in filters.shownTexts() }
        filters.findViewById<View>(R.id.applyFiltersButton).performClick()
        finishInto(home, filtersIntent, filters)
    }

    /** Clicks the nearest clickable view around the text [text] under [view]; false if none shows it. */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> {
            var v: View = view
            while (!v.isClickable && v.parent is View) v = v.parent as View
            v.performClick()
        }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theInboxListsMyTimeOffRequestsAndTheStatusFilterNarrowsThemAndIsKept() {
        // a second request of Sam Chen's, which the manager denied, beside the seed's pending one (71)
        val store = AppJourney.server.store
        val pending = store.timeOffRequests.single { it.id == 71L }
        store.timeOffRequests += TimeOffRequest(store.nextId(), 1, 42, 42, 41, 4, pending.typeId, pending.paid, 8.0,
            pending.start.plus(Duration.ofDays(7)), pending.end.plus(Duration.ofDays(7)), true)

        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val dashboard = open<HomeNavigationActivity>(nextStarted())
        dashboard.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { dashboard.findViewById<View>(R.id.navRequests)?.isShown == true }
        dashboard.findViewById<View>(R.id.navRequests).performClick()
        val home = open<HomeNavigationActivity>(nextStarted())

        val pendingText = home.getString(R.string.pending_approval)
        val deniedText = home.getString(R.string.denied)
        waitFor { home.count(pendingText) == 1 && home.count(deniedText) == 1 }

        openFiltersAndChoose(home, deniedText)
        waitFor { home.count(pendingText) == 0 }
        assertEquals(home.shownTexts().toString(), 1, home.count(deniedText))

        // the choice is kept: the filters screen opens on it again
        shadowOf(home).clickMenuItem(R.id.menu_filters)
        val again = open<RequestFiltersActivity>(nextStarted())
        waitFor { deniedText in again.shownTexts() }
    }
}
