package com.valnotix.wiw.launch

import android.content.Intent
import android.view.View
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J01/J02: the launcher routes a fresh start to the welcome screen, whose buttons open log in and sign up. */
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
}
