package com.valnotix.wiw.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.feedback.FeedbackFormDialogFragment
import com.valnotix.wiw.feedback.FeedbackRequestDashboardItem
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.cynovio.localapi.Annotation as LocalAnnotation
import com.cynovio.localapi.Shift
import kotlinx.serialization.json.JsonPrimitive
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant

/**
 * A start with a saved session, the dashboard and the schedule: the home screen after logging in, on a screen
 * tall enough to show every card and the whole week.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeJourneyTest {

    @Before
    fun pointAtLocalServer() {
        // Robolectric does not install the manifest's FirebaseInitProvider, which starts FirebaseApp on a device.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    /** Logs in through the login screen, then starts the app again from the launcher, as after a restart. */
    private fun startSignedIn(email: String, password: String): HomeNavigationActivity {
        openLogin().logIn(email, password)
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)

        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, home.component!!.className)
        assertEquals("DASHBOARD", home.getSerializableExtra("com.valnotix.wiw.homenavigation.TARGET_TAB").toString())
        return open(home)
    }

    /** The seed's next shift of Sam Chen (employee): today 9-17 (UTC), or tomorrow 9-15 once today's has ended. */
    private val nextShiftTime = if (DateTime.now(DateTimeZone.UTC).hourOfDay < 17) "9:00a – 5:00p" else "9:00a – 3:00p"

    @Test
    fun aSavedSessionStartsOnTheDashboardWithTheNextShiftAndTheCardsTheDataCallsFor() {
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")

        waitFor { nextShiftTime in home.shownTexts() }
        val texts = home.shownTexts()
        // next-shift card: time, position and place
        assertTrue(texts.toString(), texts.containsAll(listOf(nextShiftTime, "Barista", "Main Street")))
        // the open shift (seed shift 53) and the manager's announcement (seed annotation 61) have their cards
        assertTrue(texts.toString(), home.getString(R.string.open_shift_card_text) in texts)
        assertTrue(texts.toString(), "Inventory count" in texts)
    }

    /** An announcement whose author has since been removed from the account still has its card. */
    @Test
    fun anAnnouncementByARemovedUserStillHasItsCard() {
        val store = AppJourney.server.store
        store.annotations += LocalAnnotation(store.nextId(), 1, 43, "Fire drill", "Meet at the front door.", "f5a623",
            Instant.now().minusSeconds(3600), Instant.now().plusSeconds(3600), true, mutableListOf())
        store.users.first { it.id == 43L }.deleted = true
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")

        waitFor { "Fire drill" in home.shownTexts() }
    }

    @Test
    fun theScheduleTabListsMyShiftsOfTheWeek() {
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")
        home.findViewById<View>(R.id.schedulerFragment).performClick()

        // today's shift (seed shift 51), with its time, position and place
        waitFor { "9:00a – 5:00p" in home.shownTexts() }
        val texts = home.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sam Chen", home.getString(R.string.as_position_percent_s).format("Barista"),
            home.getString(R.string.at_site_percent_s).format("Main Street"))))
        assertFalse(texts.toString(), "Maria Lopez" in texts)
    }

    @Test
    fun aManagerSeesEveryonesShifts() {
        val home = startSignedIn("manager@example.com", "Harbor-Cafe-1")
        home.findViewById<View>(R.id.schedulerFragment).performClick()

        // the manager has no shift of her own; Sam Chen's shift today is listed
        waitFor { "Sam Chen" in home.shownTexts() }
        assertTrue(home.shownTexts().toString(), "9:00a – 5:00p" in home.shownTexts())
    }

    @Test
    fun theScheduleCalendarTappedBackToTheMonthAtOnceStaysOnTheMonth() {
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { "9:00a – 5:00p" in home.shownTexts() }
        val days = { home.findViewById<RecyclerView>(R.id.calendarRecycler).adapter!!.itemCount }

        // the calendar item turns the week into the month
        shadowOf(home).clickMenuItem(R.id.menu_calendar)
        waitFor { days() > 7 }
        // tapped twice in quick succession: to the week and straight back to the month
        shadowOf(home).clickMenuItem(R.id.menu_calendar)
        shadowOf(home).clickMenuItem(R.id.menu_calendar)
        // a second on, well after the week's 200 ms swap would have run, the whole month is still shown
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue("days shown: ${days()}", days() > 7)
    }

    private fun View.all(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).all() } else sequenceOf(this)

    /** A manager last asked for a rating alone gives it; the next prompt is stored as the one with both parts. */
    @Test
    fun aManagersSubmittedFeedbackTurnsTheNextPromptToTheOtherKind() {
        val store = AppJourney.server.store
        store.userMeta[41L] = mapOf("feedbackLastPromptType" to JsonPrimitive("ratingAndFeedback"),
            "feedbackLastDisplayedDate" to JsonPrimitive(DateTime.now().minusDays(100).toString()))
        val home = startSignedIn("manager@example.com", "Harbor-Cafe-1")
        waitFor { home.window.decorView.all().any { it is FeedbackRequestDashboardItem && it.isShown } }
        home.window.decorView.all().first { it is FeedbackRequestDashboardItem }.performClick()
        val form = { (home.supportFragmentManager.findFragmentByTag("feedback") as FeedbackFormDialogFragment?)?.view }
        waitFor { form()?.findViewById<View>(R.id.btn_sure)?.isShown == true }
        form()!!.findViewById<View>(R.id.btn_sure).performClick()
        val toolbar = form()!!.findViewById<Toolbar>(R.id.toolbar)
        waitFor { toolbar.menu.findItem(R.id.menu_submit).isEnabled }
        toolbar.menu.performIdentifierAction(R.id.menu_submit, 0)
        waitFor { store.userMeta[41L]?.get("feedbackLastPromptType") == JsonPrimitive("rating") }
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The acknowledge item confirms the employee's shifts of the week that are still to come. */
    @Test
    fun anEmployeeConfirmsTheirUpcomingShift() {
        val store = AppJourney.server.store
        val soon = Shift(store.nextId(), 1, 42, 21, 31, 0, Instant.now().plusSeconds(600), Instant.now().plusSeconds(4200),
            0.0, "", "", true, 41).also { store.shifts += it }
        val home = startSignedIn("employee@example.com", "Harbor-Cafe-2")
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        // the list is loaded and the screen has found the shifts to confirm
        val confirmShown = MyShiftsFragment::class.java.getDeclaredField("showShiftConfirmMenuItem").apply { isAccessible = true }
        waitFor { home.supportFragmentManager.all().any { it is MyShiftsFragment && confirmShown.getBoolean(it) } }
        shadowOf(home).clickMenuItem(R.id.menu_acknowledge)
        waitFor { soon.acknowledged == 1 }
    }
}
