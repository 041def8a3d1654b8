/*
 * Seeds user 42 as having terms to accept, logs in, and checks that the home screen shows the
 * terms dialog. Tapping agree must clear the pending entry on the server and also close the
 * dialog.
 */
package com.valnotix.wiw.account

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Terms of service: a user the server says has new terms to accept sees the terms dialog; agreeing is sent. */
@RunWith(RobolectricTestRunner::class)
class TermsOfServiceJourneyTest {

    @Before
    fun pointAtLocalServer() {
        // The guard makes sure Firebase is set up once per process, because initializing the
        // default app a second time throws.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    @Test
    fun newTermsShowTheDialogAndAgreeingIsSent() {
        val store = AppJourney.server.store
        // The seed is added before login, so the home screen's first check already sees pending
        // terms.
        store.tosPending += 42L // seed user 42, Sam Chen
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val intent = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, intent.component!!.className)

        val home = open<HomeNavigationActivity>(intent)
        // The dialog is looked up by its tag on every call, because it appears and goes away after
        // the test starts.
        val terms = { home.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.launchtos_fragment") as DialogFragment? }
        AppJourney.waitUntil { terms()?.dialog?.isShowing == true }
        terms()!!.dialog!!.findViewById<View>(R.id.agreeButtonContainer).performClick()

        // Both halves must hold: the server has recorded the agreement, and the dialog fragment
        // has been removed.
        AppJourney.waitUntil { 42L !in store.tosPending && terms() == null }
    }
}
