/*
 * Two journeys against the local server. In the first, with on-site clock-in required and the
 * location permission rationale forced on, the test opens the clock-in screen. It checks that the
 * primer dialog leads to a fine-location request, denies it, and then follows the allow-access
 * screen to the app's system settings page. In the second, the test opens home, waits, and checks
 * that no offline screen has started. It then removes the active network, expects
 * NoNetworkActivity, and restores the network so that screen finishes.
 */
package com.valnotix.wiw.account

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.clockin.button.ClockinButtonKeys
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.ui.NoNetworkActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location primer before clocking in, and the offline screen while the device has no network. */
@RunWith(RobolectricTestRunner::class)
class OfflineJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    @Test
    fun clockingInWithoutLocationAsksThroughThePrimerThenSendsToSettings() {
        // the workplace allows clocking in only on site, and location was refused once before (Android calls for a rationale)
        AppJourney.server.store.account(1)!!.strictClockIn = true
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        // The home intent is only taken off the queue, not opened, so the next started activity
        // the test reads comes from the clock-in flow.
        nextStarted()
        // Making Android report that a rationale should be shown is what leads the app to show its
        // primer before requesting the permission.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val clockIn = open<ClockInActivity>(ClockInActivity.IntentBuilder(app, "HomeNavigationActivity", ClockinButtonKeys.TARGET_CLOCK_IN).build())

        // A lambda so that each check looks the fragment up afresh; it does not exist until the
        // app adds it under this tag.
        val primer = { clockIn.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.permissions.askpermission") as DialogFragment? }
        AppJourney.waitUntil { primer()?.dialog?.isShowing == true }
        val dialog = primer()!!.dialog!!
        assertEquals(clockIn.getString(R.string.ask_permission_location_header), dialog.findViewById<TextView>(R.id.header).text.toString())
        dialog.findViewById<View>(R.id.primaryCta).performClick()
        // The permission request is made after the primer's button is pressed, so the test waits
        // for it before reading the request.
        AppJourney.waitUntil { shadowOf(clockIn).lastRequestedPermission != null }
        val request = shadowOf(clockIn).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        // refused again: the allow-access screen, whose button opens the app's settings page
        clockIn.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The second denial, with no grant result, is expected to start the allow-access screen as
        // the next activity.
        val allow = open<AllowPermissionAccessActivity>(nextStarted())
        assertEquals(clockIn.getString(R.string.ask_permission_location_header), allow.findViewById<TextView>(R.id.title).text.toString())
        allow.findViewById<View>(R.id.button).performClick()
        val settings = nextStarted()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The settings intent must name this app's own package, so that the system opens this
        // app's details page.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun theOfflineScreenShowsWhileTheNetworkIsGoneAndLeavesWhenItReturns() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        open<HomeNavigationActivity>(nextStarted())
        // while the network is up no offline screen comes (the app's check settles within its 1 s debounce)
        val settled = System.currentTimeMillis() + 3_000
        // Three seconds is longer than the one-second debounce noted above, so the app's check has
        // had time to act before the started activities are read.
        AppJourney.waitUntil { System.currentTimeMillis() > settled }
        // Drains every activity started so far; this checks that none is the offline screen and
        // also clears the queue for the nextStarted calls below.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { assertTrue(it.component?.className != NoNetworkActivity::class.java.name) }

        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is kept so that it can be put back at the end; after the next
        // line the manager no longer reports it.
        @Suppress("DEPRECATION") val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        var started = nextStarted()
        // Intents are skipped until the offline screen's one appears, since other activities may
        // start after the network goes.
        while (started.component?.className != NoNetworkActivity::class.java.name) started = nextStarted()
        val offline = open<NoNetworkActivity>(started)
        assertTrue(offline.findViewById<View>(R.id.toolbar_no_network).isShown)

        connectivity.setActiveNetworkInfo(network)
        // Restoring the same network info should make the offline screen finish itself; the wait
        // fails after the helper's timeout if it never does.
        AppJourney.waitUntil { offline.isFinishing }
    }
}
