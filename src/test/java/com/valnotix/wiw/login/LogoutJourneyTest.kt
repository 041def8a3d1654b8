package com.valnotix.wiw.login

import android.app.job.JobScheduler
import android.content.Intent
import android.view.View
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.BaseActivityRenderEvent
import com.valnotix.wiw.ui.NetworkRestoredState
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Log out" on the More tab clears the session and returns to the welcome screen, also on the next start. */
@RunWith(RobolectricTestRunner::class)
class LogoutJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun loggingOutFromMoreEndsTheSession() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        // a screen renders its first network state a second after it resumes; the user logs out once that has come
        var networkRendered = false
        SharedEventFlow.scope.launch {
            SharedEventFlow.sharedEvents.first { (it as? BaseActivityRenderEvent)?.state == NetworkRestoredState }
            networkRendered = true
        }
        val home = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { networkRendered && home.findViewById<View>(R.id.navLogout)?.isShown == true }
        AppJourney.deliverSentEvents()
        home.findViewById<View>(R.id.navLogout).performClick()

        // JobScheduler holds the queued logout work; Robolectric runs no jobs, so it is handed to the service here, off
        // the main thread as JobIntentService does
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(LogoutIntentService::class.java.name, job.service.className)
        val service = Robolectric.buildService(LogoutIntentService::class.java).create().get()
        val onHandleWork = LogoutIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        val work = Thread { onHandleWork.apply { isAccessible = true }.invoke(service, LogoutIntentService.newIntent(app)) }
        work.start()
        waitUntil { !work.isAlive }

        var started = nextStarted()
        while (started.component?.className != HomeActivity::class.java.name) started = nextStarted()
        assertEquals(-1L, app.appPreferences.currentUserId)
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }
}
