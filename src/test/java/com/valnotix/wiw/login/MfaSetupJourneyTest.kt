/*
 * Turns on SMS verification through the app's screens after a login. The path runs from the More
 * tab through the profile row and the options screen to the SMS screen, where a phone number is
 * typed and then the code the store holds for that pending set-up. The test then checks the
 * store's record for the person. Finally it checks that logging in again routes to the code screen
 * instead of the signed-in home.
 */
package com.valnotix.wiw.login

import android.Manifest
import android.view.View
import android.widget.TextView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.mfa.MfaOptionsActivity
import com.valnotix.wiw.mfa.MfaRecoveryCodeActivity
import com.valnotix.wiw.mfa.login.MfaVerifyLoginCodeActivity
import com.valnotix.wiw.mfa.sms.MfaSmsActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in user turns on two-step verification by SMS; the server records it and the next login asks for a code. */
@RunWith(RobolectricTestRunner::class)
class MfaSetupJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun smsSetupIsRecordedAndTheNextLoginAsksForACode() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        // Consumes the intent the first login starts, so later reads see only what the taps below
        // start.
        nextStarted()
        // More → My profile → the two-step verification row, which opens the options screen while it is off
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        AppJourney.waitUntil { home.findViewById<View>(R.id.navProfile)?.isShown == true }
        home.findViewById<View>(R.id.navProfile).performClick()
        val profile: ProfileSettingsActivity = open(nextStarted())
        // A lambda rather than a value, because the profile fragment and its view may not exist
        // yet; it is looked up again on each poll.
        val row = { profile.supportFragmentManager.fragments.filterIsInstance<ProfileSettingsTabFragment>().firstOrNull()
            ?.view?.findViewById<View>(R.id.layout_2fa) }
        AppJourney.waitUntil { row()?.isShown == true }
        row()!!.performClick()
        val options: MfaOptionsActivity = open(nextStarted())
        options.findViewById<View>(R.id.rowSmsOption).performClick()
        val sms: MfaSmsActivity = open(nextStarted())

        AppJourney.waitUntil { sms.findViewById<TextView>(R.id.phoneText)?.isShown == true }
        sms.findViewById<TextView>(R.id.phoneText).text = "5555550111"
        sms.findViewById<View>(R.id.next_btn).performClick()
        // person is fetched here and read again after the recovery screen starts, so its mfaType
        // shows what the server stored.
        val person = AppJourney.server.store.person("manager@example.com")!!
        AppJourney.waitUntil { sms.findViewById<TextView>(R.id.codeText)?.isShown == true }
        // The third element of the store's pending set-up entry for this person is typed as the
        // code.
        sms.findViewById<TextView>(R.id.codeText).text = AppJourney.server.store.mfaSetups[person.id]!!.third
        sms.findViewById<View>(R.id.next_btn).performClick()
        // the app shows the recovery codes once the server has accepted the code; only then is the set-up done
        assertEquals(MfaRecoveryCodeActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("sms", person.mfaType)

        // These are the same credentials as the first login, which went to the signed-in home; now
        // the code screen must come next.
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        assertEquals(MfaVerifyLoginCodeActivity::class.java.name, nextStarted().component!!.className)
    }
}
