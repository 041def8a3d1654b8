/*
 * Drives the real app under Robolectric against the local API server. The test puts an
 * announcement in the server's store, logs in, and opens the home screen from the intent the login
 * started. It waits for the announcement dialog, checks its title and closes it. It then opens a
 * second home screen from the same intent and checks that no announcement dialog shows there.
 */
package com.valnotix.wiw.account

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.AnnouncementDisplayManagerKeys
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Announcements: an announcement the server holds is shown in a dialog once; after it is closed it stays away. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementJourneyTest {

    @Before
    fun pointAtLocalServer() {
        // Firebase is started before useLocalServer, which then finds an app already present and
        // skips installing the Firebase content provider.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    private fun HomeNavigationActivity.announcementDialog() =
        supportFragmentManager.findFragmentByTag(AnnouncementDisplayManagerKeys.TAG_ALERT) as DialogFragment?

    @Test
    fun anAnnouncementIsShownOnceAndClosed() {
        // The announcement is added before login so that it is already on the server when the home
        // screen starts.
        AppJourney.server.store.appAnnouncements += buildJsonObject {
            put("id", 77); put("title", "New version soon"); put("message", "Update by June 1."); put("scope", "all")
            put("showClose", true); put("showUpdateNow", false); put("showUseWebsite", false)
        }
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val intent = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, intent.component!!.className)

        val home = open<HomeNavigationActivity>(intent)
        // The dialog fragment is found by tag only once it is added, and the check also waits for
        // its dialog to be showing; before that, either part can be null.
        AppJourney.waitUntil { home.announcementDialog()?.dialog?.isShowing == true }
        val dialog = home.announcementDialog()!!.dialog!!
        assertEquals("New version soon", dialog.findViewById<TextView>(R.id.announcement_title).text.toString())
        dialog.findViewById<View>(R.id.close_button).performClick()
        // Waiting for the fragment to leave by tag confirms that the close button really dismissed
        // it before the screen is opened again.
        AppJourney.waitUntil { home.announcementDialog() == null }

        // the app is opened again: the announcement it has seen is not shown a second time
        val again = open<HomeNavigationActivity>(intent)
        // The second screen gets time to run its start-up work. The wait ends only when the time
        // read through System.currentTimeMillis has moved three seconds on, and the main looper is
        // run meanwhile.
        val end = System.currentTimeMillis() + 3_000
        AppJourney.waitUntil { System.currentTimeMillis() > end }
        assertNull(again.announcementDialog())
    }
}
