/*
 * Checks two scheduling steps against the local server: a manager publishing an unpublished shift
 * through the schedule's selection bar, and an employee confirming shifts when the account has the
 * acknowledgement feature. Each test changes the server's store before signing in, so the app
 * loads the changed data. It then waits on store fields to see the outcome.
 */
package com.valnotix.wiw.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A manager publishes a shift from the schedule's selection bar; an employee confirms their shifts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PublishJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    private val store get() = AppJourney.server.store

    private fun startSignedIn(email: String, password: String): HomeNavigationActivity {
        openLogin().logIn(email, password)
        // The start that follows login is dropped; only the one made by the relaunch below is
        // opened.
        nextStarted()
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        return open(nextStarted())
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)

    @Test
    fun aManagerPublishesAShiftAndItsEmployeeIsTold() {
        // Ada's unpublished shift (seed shift 54) moved to today, so it is in the week shown on any day
        val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
        // today is 00:00 UTC, so 8 * 3600 and 12 * 3600 seconds give 08:00 to 12:00, the "8:00a –
        // 12:00p" waited for below.
        store.shifts.first { it.id == 54L }.apply { start = today.plusSeconds(8 * 3600); end = today.plusSeconds(12 * 3600) }
        val home = startSignedIn("manager@example.com", "Harbor-Cafe-1")
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { "8:00a – 12:00p" in home.shownTexts() }

        // a long press selects the shift; the selection bar's publish
        var row: View = home.window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == "8:00a – 12:00p" }
        // The row reacts to long presses, so the climb looks for a long-clickable ancestor rather
        // than a clickable one.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        // (Publish sits in the bar's overflow; its popup item performs the menu's action)
        waitFor { home.window.decorView.allViews().any { it is ActionMenuView && it.isShown && it.menu.findItem(R.id.menu_publish)?.isVisible == true } }
        val bar = home.window.decorView.allViews().first { it is ActionMenuView && it.menu.findItem(R.id.menu_publish) != null } as ActionMenuView
        // performIdentifierAction runs the publish item's action straight from the menu, without
        // the overflow popup being opened.
        bar.menu.performIdentifierAction(R.id.menu_publish, 0)

        waitFor { store.shifts.first { it.id == 54L }.published }
        // The server records the published shift's id, "54", as what it sent to that address under
        // "shift-published".
        assertEquals("54", store.lastSent("secure@example.com", "shift-published"))
        waitFor { home.getString(R.string.shifts_published) in home.shownTexts() }
    }

    @Test
    fun anEmployeeConfirmsTheirShiftsWhenTheAccountAsksForIt() {
        // Adds "acknowledgement" to account 1's features before login, so the app sees it when it
        // loads the account.
        store.accounts.first { it.id == 1L }.apply { features = features + "acknowledgement" }
        startSignedIn("employee@example.com", "Harbor-Cafe-2")

        // the dashboard opens the confirmation screen with Sam's shift of tomorrow (seed shift 52)
        var started = nextStarted()
        // Skips every start that is not the confirmation screen, calling nextStarted until one is.
        while (started.component?.className != ConfirmationActivity::class.java.name) started = nextStarted() // (a permission request first)
        val confirm = open<ConfirmationActivity>(started)
        waitFor { "9:00a – 3:00p" in confirm.shownTexts() }
        confirm.findViewById<View>(R.id.textview_confirm_shifts).performClick()
        waitFor { confirm.isFinishing }
        // After the confirm tap, seed shift 52's acknowledged count is exactly 1.
        assertEquals(1, store.shifts.first { it.id == 52L }.acknowledged)
    }
}
