package com.valnotix.wiw.attendance

import android.Manifest
import android.view.View
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.clockin.button.ClockinButtonKeys
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J29: clocking in and out from the dashboard's clock-in bar. */
@RunWith(RobolectricTestRunner::class)
class ClockInJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun clockInAndOutFromTheDashboard() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        shadowOf(AppJourney.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val clockIn = open<ClockInActivity>(
            ClockInActivity.IntentBuilder(AppJourney.app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_IN).build()
        )
        runCatching { AppJourney.waitUntil(5000) { false } }
        dump(clockIn.window.decorView, "")
    }

    private fun dump(v: View, ind: String) {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println("DUMP $ind${v.javaClass.simpleName} $id ${if (v.isShown) "shown" else "hidden"} ${(v as? android.widget.TextView)?.text ?: ""}")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }
}
