package com.valnotix.wiw.launch

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J01/J02: the launcher routes a fresh start, and its deep links, and the welcome screen opens log in and sign up. */
@RunWith(RobolectricTestRunner::class)
class LaunchJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aFreshStartShowsTheWelcomeScreenAndItsButtons() {
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val welcome = nextStarted()
        assertEquals(HomeActivity::class.java.name, welcome.component!!.className)

        val home = open<HomeActivity>(welcome)
        home.findViewById<View>(R.id.button_log_in).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        home.findViewById<View>(R.id.button_sign_up).performClick()
        assertEquals(JoinOrCreateWorkplaceActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aResetLinkOpensTheResetScreenWithItsToken() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/login/reset?token=abc123"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        val next = nextStarted()
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)
        assertEquals("abc123", next.getStringExtra(ResetPasswordActivity.ResetPasswordIntent.EXTRA_TOKEN))
    }

    @Test
    fun aLinkThatNeedsASessionGoesToTheWelcomeScreenWithoutOne() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/scheduler"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }
}
