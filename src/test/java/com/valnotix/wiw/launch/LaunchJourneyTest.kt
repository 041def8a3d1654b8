/*
 * Drives the launcher through Robolectric with different start intents and checks where each
 * leads, using the next intent the app starts. A plain start and a link that needs a session both
 * reach the welcome screen. A reset link reaches the reset screen with its token. A login link no
 * longer valid reaches the welcome screen only after the queued logout work is run by hand. The
 * welcome screen's two buttons are then clicked to check their targets, and each test points the
 * app at the local server first.
 */
package com.valnotix.wiw.launch

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.JobIntentService
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The launcher routes a fresh start, and its deep links, and the welcome screen opens log in and sign up. */
@RunWith(RobolectricTestRunner::class)
class LaunchJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aFreshStartShowsTheWelcomeScreenAndItsButtons() {
        // An ACTION_MAIN intent with no session set up must route to the welcome screen rather
        // than any signed-in screen.
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val welcome = nextStarted()
        assertEquals(HomeActivity::class.java.name, welcome.component!!.className)

        val home = open<HomeActivity>(welcome)
        home.findViewById<View>(R.id.button_log_in).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // Each click starts one intent, and nextStarted reads them back in order, so log in is
        // checked before sign up on the same screen.
        home.findViewById<View>(R.id.button_sign_up).performClick()
        assertEquals(JoinOrCreateWorkplaceActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aResetLinkOpensTheResetScreenWithItsToken() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/login/reset?token=abc123"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        val next = nextStarted()
        assertEquals(ResetPasswordActivity::class.java.name, next.component!!.className)
        // The query parameter token=abc123 must reach the reset screen unchanged as its
        // EXTRA_TOKEN extra.
        assertEquals("abc123", next.getStringExtra(ResetPasswordActivity.ResetPasswordIntent.EXTRA_TOKEN))
    }

    @Test
    fun aLinkThatNeedsASessionGoesToTheWelcomeScreenWithoutOne() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/scheduler"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aLoginLinkNoLongerValidShowsTheWelcomeScreenAndClosesTheLaunchScreen() {
        // JobIntentService keeps the JobScheduler of the first app it saw in a static map, which outlives each test's app
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/?autologin=used-before"))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, link).setup().get()
        // The link logs any session out first (queued LogoutIntentService work, run here as JobIntentService would)
        AppJourney.waitUntil { app.getSystemService(JobScheduler::class.java).allPendingJobs.isNotEmpty() }
        val service = Robolectric.buildService(LogoutIntentService::class.java).create().get()
        val onHandleWork = LogoutIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        // onHandleWork is not public, so it is called by reflection on a separate thread; the
        // thread is not joined, and the assertions below rely on nextStarted to observe its
        // outcome.
        Thread { onHandleWork.apply { isAccessible = true }.invoke(service, LogoutIntentService.newIntent(app)) }.start()

        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        // Besides opening the welcome screen, the launch screen itself must be finishing.
        assertTrue(launch.isFinishing)
    }
}
