/*
 * Checks a manager's messaging against the local server: a message to all staff sent from More, a
 * send refused for want of recipients, and a shift reminder sent from a shift's detail screen.
 * Each test logs in, opens the activities the app starts in turn through nextStarted, fills the
 * fields and fires the send menu item. It then reads what the store recorded as last sent to each
 * address.
 */
package com.valnotix.wiw.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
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
import com.valnotix.wiw.ui.home.TargetTab
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.SendMessageActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A manager messages the staff from More, and sends a reminder from a shift's detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MessageJourneyTest {

    @Before
    fun pointAtLocalServer() {
        // FirebaseApp.initializeApp throws when a default app already exists, so it runs only when
        // none has been set up for this application.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    /**
     * A getter, so every use reads AppJourney.server at that moment rather than a value captured
     * when the test object was built.
     */
    private val store get() = AppJourney.server.store

    private fun signInAsManager() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        // Takes the home screen's start off the queue without opening it, so the next nextStarted
        // returns what the test starts next.
        nextStarted()
    }

    @Test
    fun aManagerSendsAMessageToEveryone() {
        signInAsManager()
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitFor { more.findViewById<View>(R.id.navSendMessage)?.isShown == true }
        more.findViewById<View>(R.id.navSendMessage).performClick()

        val send = open<SendMessageActivity>(nextStarted())
        waitFor { (send.findViewById<AutoCompleteTextView>(R.id.autocomplete_to).adapter?.count ?: 0) > 0 } // the recipients are loaded
        // Choosing everyone is what supplies the recipients; the next test leaves this out and
        // expects an error.
        send.findViewById<View>(R.id.send_message_all).performClick()
        send.findViewById<TextView>(R.id.edittext_message).text = "Staff meeting at 4."
        shadowOf(send).clickMenuItem(R.id.menu_send)

        // The store is read only after the screen has finished, and the assertions below check
        // both staff addresses.
        waitFor { send.isFinishing }
        assertEquals("Staff meeting at 4.", store.lastSent("employee@example.com", "message"))
        assertEquals("Staff meeting at 4.", store.lastSent("secure@example.com", "message"))
    }

    @Test
    fun aMessageWithoutRecipientsIsNotSent() {
        signInAsManager()
        val send = open<SendMessageActivity>(Intent(app, SendMessageActivity::class.java))
        waitFor { (send.findViewById<AutoCompleteTextView>(R.id.autocomplete_to).adapter?.count ?: 0) > 0 }
        send.findViewById<TextView>(R.id.edittext_message).text = "Staff meeting at 4."
        shadowOf(send).clickMenuItem(R.id.menu_send)

        waitFor { send.getString(R.string.error_no_recipients) in send.shownTexts() }
        assertFalse(send.isFinishing)
    }

    @Test
    fun aManagerRemindsAnEmployeeOfTheirShift() {
        // Sam's shift today (seed shift 51) lasts until midnight, so it is not over whenever the test runs
        store.shifts.first { it.id == 51L }.end = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS).minusSeconds(60)
        signInAsManager()
        // Starting the launcher again, as after a restart, leads to the home screen whose start is
        // opened next.
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        // The end was set to today's midnight UTC minus 60 s, which is 23:59, shown as "11:59p"
        // after the 9:00a start.
        waitFor { "9:00a – 11:59p" in home.shownTexts() }
        var row: View = home.window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == "9:00a – 11:59p" }
        // Climbs from the text to its nearest clickable ancestor, the row that reacts to a tap.
        while (!row.isClickable) row = row.parent as View
        row.performClick()

        val detail = open<ShiftDetailActivity>(nextStarted())
        waitFor { detail.findViewById<View>(R.id.actionSendReminderLayout).isShown }
        detail.findViewById<View>(R.id.actionSendReminderLayout).performClick()
        val remind = open<Activity>(nextStarted()) // SendShiftReminderActivity (internal to the app)
        // Waits until the header text holds the assignee's name, so the shift is loaded before the
        // message is typed.
        waitFor { "Sam Chen" in remind.findViewById<TextView>(R.id.shift_position_location).text }
        remind.findViewById<TextView>(R.id.messageEditText).text = "Please bring your apron."
        shadowOf(remind).clickMenuItem(R.id.menu_send)

        waitFor { remind.getString(R.string.send_reminder_confirmation) in remind.shownTexts() }
        // The reminder is recorded under the "shift-notify" kind for the employee's address.
        assertEquals("Please bring your apron.", store.lastSent("employee@example.com", "shift-notify"))
    }

    /**
     * Walks the tree depth first, each group before its children, so the first match is the first
     * one in tree order.
     */
    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)
}
