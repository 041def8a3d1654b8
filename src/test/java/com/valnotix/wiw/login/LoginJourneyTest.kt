package com.valnotix.wiw.login

import android.app.Activity
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.workplaces.WorkplacesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logging in from the welcome screen's "Log in" with e-mail and password (or Google) against the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aUserWithOneWorkplaceLandsOnTheDashboard() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")

        val next = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, next.component!!.className)
        assertEquals("DASHBOARD", next.getSerializableExtra("com.valnotix.wiw.homenavigation.TARGET_TAB").toString())
        assertEquals(41L, app.appPreferences.currentUserId)
        assertEquals(1L, app.appPreferences.getCurrentAccountId())
    }

    @Test
    fun aUserWithTwoWorkplacesGetsTheChooser() {
        openLogin().logIn("owner@example.com", "Harbor-Cafe-4")

        val next = nextStarted()
        assertEquals(WorkplacesActivity::class.java.name, next.component!!.className)
        val chooser = open<WorkplacesActivity>(next)
        chooser.waitForText("Pier Bakery")
        assertTrue("Dockside Deli" in chooser.shownTexts())
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        val login = openLogin()
        login.logIn("manager@example.com", "not-the-password")

        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { "Incorrect email or password." in login.shownTexts() }
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anEmptyEmailShowsTheEmailErrorAndStays() {
        val login = openLogin()
        login.logIn("", "Harbor-Cafe-1")

        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { login.getString(R.string.email_is_incorrect) in login.shownTexts() }
        assertTrue(login.findViewById<android.view.View>(R.id.edit_text_email).hasFocus())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun googleSignInWithNoAccountChosenShowsTheErrorAndStays() {
        val login = openLogin()
        login.findViewById<android.view.View>(R.id.login_with_google).performClick()

        val signIn = nextStarted()
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component!!.className)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null)

        // No account comes back: Google's task fails with INTERNAL_ERROR (8) and the snackbar shows its message
        // (the looper's clock moves on while waiting, so the snackbar's layout pass runs)
        AppJourney.waitFor { "com.google.android.gms.common.api.ApiException: 8: " in login.shownTexts() }
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
