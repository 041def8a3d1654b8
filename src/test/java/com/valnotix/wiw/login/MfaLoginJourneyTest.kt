/*
 * Logs in as a user with SMS verification and checks the code screen that follows. The code the
 * local store recorded as sent lets the user into the signed-in home, and any other code leaves
 * the screen up with the server's error. A shared helper reaches the code screen and asserts it is
 * the next one started.
 */
package com.valnotix.wiw.login

import android.view.View
import android.widget.TextView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user with SMS two-step verification logs in, gets the code screen, and enters the code the server sent. */
@RunWith(RobolectricTestRunner::class)
class MfaLoginJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    private fun codeScreen(): MfaVerifyLoginCodeActivity {
        openLogin().logIn("secure@example.com", "Harbor-Cafe-3")
        val next = nextStarted()
        assertEquals(MfaVerifyLoginCodeActivity::class.java.name, next.component!!.className)
        return open(next)
    }

    private fun MfaVerifyLoginCodeActivity.enter(code: String) {
        findViewById<TextView>(R.id.codeText).text = code
        findViewById<View>(R.id.verifyBtn).performClick()
    }

    @Test
    fun theCodeTheServerSentLetsTheUserIn() {
        val screen = codeScreen()
        // The code is read from what the store recorded as sent to the user's phone, so the test
        // needs no fixed value.
        screen.enter(AppJourney.server.store.lastSent("5555550103", "mfa")!!)

        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(43L, app.appPreferences.currentUserId)
    }

    @Test
    fun aWrongCodeShowsTheServersErrorAndStays() {
        val screen = codeScreen()
        val sent = AppJourney.server.store.lastSent("5555550103", "mfa")!!
        // Picks a code certain to differ from the sent one: if the sent code is 000000 it types
        // 111111, otherwise it types 000000.
        screen.enter(if (sent == "000000") "111111" else "000000")

        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { "The verification code is not correct." in screen.shownTexts() }
        // No new screen may start after a rejected code.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
