package com.valnotix.wiw.devtools

import android.view.View
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.valnotix.wiw.AboutWiwActivity
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J51 about: the More tab's app information row opens the about screen, which shows the version and opens the licences. */
@RunWith(RobolectricTestRunner::class)
class AboutJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aboutShowsTheVersionAndOpensTheLicences() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navAppInformation)?.isShown == true }
        more.findViewById<View>(R.id.navAppInformation).performClick()
        val next = nextStarted()
        assertEquals(AboutWiwActivity::class.java.name, next.component!!.className)

        val about = open<AboutWiwActivity>(next)
        assertEquals("14.4-1752-1752", about.findViewById<TextView>(R.id.versionText).text.toString())
        about.findViewById<View>(R.id.btnLicenses).performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, nextStarted().component!!.className)
    }
}
