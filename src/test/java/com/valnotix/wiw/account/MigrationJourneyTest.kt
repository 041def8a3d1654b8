/*
 * Two journeys around an account moving to a successor platform, each using a different seed login
 * on the local server. In the first, the embedded-screen flag is stored as true, and the login
 * leads to home and then to a notice whose button opens a React Native activity. The test checks
 * that activity's root view, its React context and the native and Expo modules registered in it.
 * In the second, login leads straight to a notice whose button starts a view intent for a download
 * link.
 */
package com.valnotix.wiw.account

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.react.ReactRootView
import com.galvetor.reactnativebrownfield.ReactNativeBrownfield
import com.google.firebase.FirebaseApp
import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.Flag
import com.valnotix.wiw.R
import com.valnotix.wiw.announcement.RipplingAnnouncementActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.rippling.RipplingReactActivity
import com.valnotix.wiw.rippling.RipplingUserMigrationNoticeActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import expo.modules.ExpoModulesHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An account the server reports at cutover to the successor platform (seed account Bay Market) is sent to the
 * migration notice after logging in; with the embedded screen switched on, its button opens the React screen, whose
 * host has the project's native modules registered.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
        // Writing the flag's value into the flag client's shared preferences before the app reads
        // them makes the app treat the embedded screen as switched on.
        app.getSharedPreferences(LDClient.FLAGS, Context.MODE_PRIVATE).edit().putString(Flag.LD_EMBEDDED_RIPPLING.key, "true").commit()
    }

    @Test
    fun anAccountAtCutoverSeesTheNoticeAndOpensTheEmbeddedScreen() {
        openLogin().logIn("market@example.com", "Bay-Market-1")
        val home = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, home.component!!.className)
        open<HomeNavigationActivity>(home)

        var started = nextStarted()
        // Activities other than the notice may start after home, so intents are skipped until the
        // notice's own intent comes.
        while (started.component?.className != RipplingAnnouncementActivity::class.java.name) started = nextStarted()
        val notice = open<RipplingAnnouncementActivity>(started)
        val button = notice.findViewById<TextView>(R.id.download_use_rippling_button)
        // With the embedded flag on, the notice's button carries the continue label; the second
        // test, without that account state, expects the download label.
        assertEquals(notice.getString(R.string.continue_cta), button.text.toString())
        button.performClick()

        val react = open<RipplingReactActivity>(nextStarted())
        // The first child of the content view being a ReactRootView shows that the activity is
        // displaying React content, not a native layout.
        assertTrue(react.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ReactRootView)
        val context = ReactNativeBrownfield.shared.reactHost.currentReactContext!!
        // assertSame checks that the shared React host's current context is attached to this very
        // activity.
        assertSame(react, context.currentActivity)
        val names = context.nativeModules.map { it.name }
        // The module names are passed as the failure message, so a missing module shows the full
        // list that was registered.
        assertTrue(names.toString(), names.containsAll(listOf("ReactNativeBrownfield", "SoldaVan", "BuildUtils", "NativeUnimoduleProxy")))
        val expo = context.getNativeModule(ExpoModulesHost::class.java)!!
        // assertEquals on the whole key set fails if any Expo module is added or removed, not only
        // if one of these three is missing.
        assertEquals(setOf("RNBrownfieldEvents", "RNStartupTime", "RNBadge"), expo.definitions.keys)
    }

    @Test
    fun aPersonWhoseWorkplaceHasMovedIsSentToTheSuccessorAppFromLogin() {
        // The server answers the login of a person whose only workplace has moved over (seed Pier Deli) with
        // RIPPLING_LOGIN_REQUIRED
        openLogin().logIn("deli@example.com", "Pier-Deli-1")
        // Here the first activity after login is the notice itself; no home screen is started on
        // the way.
        val notice = open<RipplingUserMigrationNoticeActivity>(nextStarted())
        val button = notice.findViewById<TextView>(R.id.download_use_rippling_button)
        assertEquals(notice.getString(R.string.download_rippling), button.text.toString())
        button.performClick()

        val link = nextStarted()
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The button hands off to the system with a view intent; the test checks the action and
        // the exact link, but no browser or store is opened.
        assertEquals("https://link.rippling.com/timeAndAttendanceApp?referrer=WiW", link.dataString)
    }
}
