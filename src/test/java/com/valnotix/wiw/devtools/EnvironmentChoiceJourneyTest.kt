/*
 * Starts the app from LaunchActivity, reaches the welcome screen, and opens the hidden environment
 * chooser with a swipe followed by a tap on the version text. One test picks Local and submits,
 * then checks the saved preference and the app's API environment. The other submits a branch name
 * with no branch type and expects the failure snackbar. openChooser sets up both tests, and touch
 * sends each raw event.
 */
package com.valnotix.wiw.devtools

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.LocalEnvironment
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.launch.EnvironmentChoiceActivity
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.prefs.AppPreferencesFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The welcome screen's version text opens the environment chooser, and choosing Local switches the app to it. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentChoiceJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /**
     * Ends on the chooser with the app set to production, after asserting that the gesture
     * actually started the chooser.
     */
    private fun openChooser(): EnvironmentChoiceActivity {
        // setup takes LaunchActivity through its whole lifecycle, so it starts the next screen.
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = open<HomeActivity>(nextStarted())
        // Starting from production makes the switch to Local a real change that the later
        // assertions can detect.
        app.setCurrentEnvironment(APIEnvironment.PRODUCTION_ENVIRONMENT)

        // A swipe over the version text unlocks it; a tap then opens the chooser.
        val version = home.findViewById<View>(R.id.text_version)
        // All events share one base time. The swipe goes right from x 10 to x 300 in 20 ms; the
        // tap comes 500 ms later at x 10 and lasts 50 ms. y is always 5.
        val t = SystemClock.uptimeMillis()
        touch(version, t, t, MotionEvent.ACTION_DOWN, 10f)
        touch(version, t, t + 10, MotionEvent.ACTION_MOVE, 150f)
        touch(version, t, t + 20, MotionEvent.ACTION_UP, 300f)
        // The tap's down time is new, so it starts a fresh gesture instead of continuing the
        // swipe.
        touch(version, t + 500, t + 500, MotionEvent.ACTION_DOWN, 10f)
        touch(version, t + 500, t + 550, MotionEvent.ACTION_UP, 10f)
        // Moves the main looper's clock 400 ms ahead, so callbacks posted with a delay of up to
        // that long run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return open<EnvironmentChoiceActivity>(nextStarted().also {
            assertEquals(EnvironmentChoiceActivity::class.java.name, it.component!!.className)
        })
    }

    @Test
    fun choosingLocalOnTheChooserSwitchesTheAppToIt() {
        val chooser = openChooser()

        val group = chooser.findViewById<RadioGroup>(R.id.choose_environment_button_group)
        // Finds the radio button by its label among the group's direct children.
        val local = (0 until group.childCount).map { group.getChildAt(it) }
            .filterIsInstance<RadioButton>().first { it.text == "Local" }
        local.performClick()
        // Submits through the toolbar's action item, as a tap on it does.
        chooser.findViewById<Toolbar>(R.id.environment_toolbar).menu.performIdentifierAction(R.id.environment_submit_action_item, 0)
        // Runs the work that the submit posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        // The snackbar's text view exists only while a snackbar is shown.
        assertNull("the chooser showed its failure snackbar", chooser.findViewById<View>(com.google.android.material.R.id.snackbar_text))
        // "" is the default when nothing was saved, so a missing save fails here.
        assertEquals("Local", AppPreferencesFactory.getInstance(app, app.applicationName).getLastEnvironment(""))
        assertTrue(app.apiEnvironment is LocalEnvironment)
        // The URL is also the failure message, so a mismatch shows the endpoint actually in use.
        assertTrue(app.apiEnvironment.cynoVioAPIEndpoint.url, app.apiEnvironment.cynoVioAPIEndpoint.url.contains("whenidev"))
    }

    @Test
    fun aBranchNameWithoutABranchTypeShowsTheFailureSnackbar() {
        val chooser = openChooser()

        // The branch option with a name typed but no branch type picked.
        chooser.findViewById<View>(R.id.branch_selection_radio_button).performClick()
        // A name is typed, but no branch type is picked.
        chooser.findViewById<EditText>(R.id.branch_selection_input).setText("feature-x")
        chooser.findViewById<Toolbar>(R.id.environment_toolbar).menu.performIdentifierAction(R.id.environment_submit_action_item, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The safe calls turn a missing snackbar into a null mismatch instead of a crash.
        assertEquals(app.getString(R.string.unable_to_change_environments),
            chooser.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }

    /**
     * Builds one single-pointer event at (x, 5) with no meta state, dispatches it, and returns it
     * to the pool.
     */
    private fun touch(view: View, down: Long, time: Long, action: Int, x: Float) {
        val event = MotionEvent.obtain(down, time, action, x, 5f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
