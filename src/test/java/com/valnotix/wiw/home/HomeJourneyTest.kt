package com.valnotix.wiw.home

import android.content.Intent
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J01 (saved session), J15 dashboard, J16 schedule: the home screen after logging in. */
@RunWith(RobolectricTestRunner::class)
class HomeJourneyTest {

    @Before
    fun pointAtLocalServer() {
        // TEMP (scratch): Robolectric does not run the manifest's FirebaseInitProvider
        if (com.google.firebase.FirebaseApp.getApps(AppJourney.app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(AppJourney.app)
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppJourney.useLocalServer()
    }

    @Test
    fun aStartWithASavedSessionShowsTheDashboard() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)

        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, home.component!!.className)
        val activity = open<HomeNavigationActivity>(home)
        runCatching { AppJourney.waitUntil(8000) { false } }
        val f = activity.supportFragmentManager.findFragmentById(com.valnotix.wiw.R.id.navigation_container)!!.childFragmentManager.fragments.first() as com.valnotix.wiw.ui.dashboard.DashboardFragment
        val d = f.presenter.data!!
        println("DBG user=" + f.user.id + " type=" + d.javaClass.simpleName + " next=" + d.nextShift + " my=" + d.myShifts.map { it.id.toString() + "/" + it.userId + "/" + it.endDateTime } + " open=" + d.openShifts.map { it.id })
        println("DBG texts " + activity.shownTexts())
        activity.findViewById<android.view.View>(com.valnotix.wiw.R.id.schedulerFragment).performClick()
        runCatching { AppJourney.waitUntil(8000) { false } }
        println("DBG sched " + activity.shownTexts())
    }
}
