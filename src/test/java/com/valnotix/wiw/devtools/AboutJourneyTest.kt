/*
 * Follows the More tab's app information row to the about screen and on to the licences menu. Each
 * hop asserts the class of the next started intent before opening that activity. The licences list
 * is then read through its adapter, and clicking the Gson row's item opens an AlertDialog whose
 * title and message are read through its shadow.
 */
package com.valnotix.wiw.devtools

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** About: the More tab's app information row opens the about screen, which shows the version and opens the licences: the
 * libraries the app is built with, each showing its licence when tapped. */
@RunWith(RobolectricTestRunner::class)
class AboutJourneyTest {

    /**
     * Every test talks to the local server.
     */
    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aboutShowsTheVersionAndOpensTheLicences() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        // Consumes the activity the login started, so the next nextStarted call returns the about
        // screen's intent.
        nextStarted()
        // Opens the home activity straight onto the More tab.
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navAppInformation)?.isShown == true }
        more.findViewById<View>(R.id.navAppInformation).performClick()
        val next = nextStarted()
        assertEquals(AboutWiwActivity::class.java.name, next.component!!.className)

        val about = open<AboutWiwActivity>(next)
        // The expected text is the exact string this build's about screen shows.
        assertEquals("14.4-1752-1752", about.findViewById<TextView>(R.id.versionText).text.toString())
        about.findViewById<View>(R.id.btnLicenses).performClick()
        val started = nextStarted()
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component!!.className)

        // the list names the libraries the build used; Gson's row shows its licence as Gson's POM names it
        val licences = open<OssLicensesMenuActivity>(started)
        // The licences screen's content root holds the ListView as its first child.
        val list = licences.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // single fails if Gson is missing or listed twice.
        val gson = (0 until list.adapter.count).single { list.adapter.getItem(it) == "Gson" }
        val row = list.adapter.getView(gson, null, list)
        assertEquals("Gson", (row as TextView).text.toString())
        // performItemClick runs the list's item click listener, which is what shows the licence
        // dialog.
        list.performItemClick(row, gson, list.adapter.getItemId(gson))
        val shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Title and message are compared as one list, so a failure shows both.
        assertEquals(listOf("Gson", "Apache-2.0\nhttps://www.apache.org/licenses/LICENSE-2.0.txt"),
            listOf(shown.title.toString(), shown.message.toString()))
    }
}
