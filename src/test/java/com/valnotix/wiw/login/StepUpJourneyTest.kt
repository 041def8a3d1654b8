/*
 * Checks step-up authentication with the step-up-auth flag on and a manager logged in. The step-up
 * screen rejects a wrong password with the remaining-attempts message and finishes with RESULT_OK
 * on the right one. The server's store then holds one step-up entry. A profile change saved
 * afterwards must reach the store's user 41.
 */
package com.valnotix.wiw.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.stepuptoken.StepUpAuthActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pay data asks for the password again; a wrong one shows the error, the right one gives a secure-access token. */
@RunWith(RobolectricTestRunner::class)
class StepUpJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun theRightPasswordUnlocksAndAWrongOneShowsTheError() {
        // Writes the flag into the shared preferences file named by LDClient.FLAGS before login.
        // commit() writes synchronously, so the value is there when the app reads it.
        app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit().putString("step-up-auth", "true").commit()
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        // Takes the intent the login started and drops it, so later calls see only later starts.
        nextStarted()
        // The intent the pay screens build from the server's step-up status (methods password, email-code).
        val screen: StepUpAuthActivity = open(StepUpAuthActivity.StepUpAuthIntent(app, arrayListOf("password", "email-code")).build())

        screen.findViewById<TextView>(R.id.password).text = "not-the-password"
        screen.findViewById<View>(R.id.confirmButton).performClick()
        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { app.getString(R.string.incorrect_password_more_attempts, app.resources.getQuantityString(R.plurals.more_attempts, 4, 4)) in screen.shownTexts() }
        // A wrong password must keep the screen open for another try.
        assertFalse(screen.isFinishing)

        screen.findViewById<TextView>(R.id.password).text = "Harbor-Cafe-1"
        screen.findViewById<View>(R.id.confirmButton).performClick()
        AppJourney.waitUntil { screen.isFinishing }
        // shadowOf(screen).resultCode reads the code the activity passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // One entry in stepUpUntil means the server granted exactly one step-up.
        assertEquals(1, AppJourney.server.store.stepUpUntil.size)

        // the profile save it guards goes with the step-up token and is kept
        val profile = open<ProfileSettingsActivity>(Intent(app, ProfileSettingsActivity::class.java))
        // This is a lambda, so each call searches the fragments again. The tab fragment and its
        // shown text_name view may not exist yet, or may be replaced while loading.
        val name = { profile.supportFragmentManager.fragments.filterIsInstance<ProfileSettingsTabFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.text_name)?.takeIf { v -> v.isShown } } }
        // Waits for the name the server holds for this user to load, before editing it.
        AppJourney.waitUntil { name()?.text?.toString() == "Maria Lopez" }
        name()!!.text = "Maria Lopez-Reyes"
        shadowOf(profile).clickMenuItem(R.id.menu_save)
        // The save must reach the server for the stored last name of user 41 to change.
        AppJourney.waitUntil { AppJourney.server.store.user(41)!!.lastName == "Lopez-Reyes" }
    }
}
