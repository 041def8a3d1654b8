/*
 * Checks invitation journeys against the local server's store, where setup adds an invited
 * employee without sending anything. One test sends the invitation, opens its link through the
 * launcher, runs the queued logout by hand and sets a password. The others reach the find-invite
 * screen from the welcome screen's sign up and check either a resend or the not-found dialog. The
 * shared user object is read back after each flow to see what the server changed.
 */
package com.valnotix.wiw.login

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.JobIntentService
import android.widget.TextView
import com.cynovio.localapi.LocalStore
import com.cynovio.localapi.User
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.invite.AcceptInviteActivity
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.LogoutIntentService
import com.valnotix.wiw.registration.FindInviteActivity
import com.valnotix.wiw.registration.InviteLookupResultActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Accepting an invitation from its link; "find my invite" from the welcome screen's "Sign up". */
@RunWith(RobolectricTestRunner::class)
class InviteJourneyTest {

    /**
     * Set fresh before each test and added to the store's user list, so changes the server makes
     * to this user are visible through this field.
     */
    private lateinit var invited: User

    /** A manager of account 1 has added Nia (no login yet) without sending the invitation. */
    @Before
    fun pointAtLocalServer() {
        AppJourney.useLocalServer()
        // JobIntentService keeps the JobScheduler of the first app it saw in a static map, which outlives each test's app
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val store = AppJourney.server.store
        invited = User(store.nextId(), 1, 0, LocalStore.ROLE_EMPLOYEE, "Nia", "Reyes", "nia@example.com", "", false,
            mutableListOf(), mutableListOf())
        store.users += invited
    }

    @Test
    fun theInviteLinkSetsAPasswordAndLogsIn() {
        AppJourney.server.store.invite(invited)
        // The token the store recorded for the invite e-mail is the one put in the link, so the
        // accept screen works with a real token.
        val token = AppJourney.server.store.lastSent("nia@example.com", "invite")!!
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.cynovio.com/invite/accept?al=$token"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        val screen: AcceptInviteActivity = open(nextStarted().also {
            assertEquals(AcceptInviteActivity::class.java.name, it.component!!.className)
        })

        // The screen logs any session out first (queued LogoutIntentService work, run here as JobIntentService would)
        AppJourney.waitUntil { app.getSystemService(JobScheduler::class.java).allPendingJobs.isNotEmpty() }
        val service = Robolectric.buildService(LogoutIntentService::class.java).create().get()
        val onHandleWork = LogoutIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        Thread { onHandleWork.apply { isAccessible = true }.invoke(service, LogoutIntentService.newIntent(app)) }.start()
        // Waiting for the invitee's e-mail to show makes sure the invitation has loaded before the
        // password is typed.
        screen.waitForText("nia@example.com")
        screen.findViewById<TextView>(R.id.passwordEditText).text = "Lantern-Pier-7"
        screen.findViewById<View>(R.id.registrationSubmitButton).performClick()

        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(invited.id, app.appPreferences.currentUserId)
        // invited is the same object held in the store, so this checks that accepting the
        // invitation activated it on the server.
        assertTrue(invited.activated)
    }

    /**
     * Walks from the welcome screen through sign up and the employee option to the find-invite
     * form, then submits the address; it returns without waiting, leaving each test to check what
     * follows.
     */
    private fun findInvite(emailOrPhone: String): FindInviteActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        home.findViewById<View>(R.id.button_sign_up).performClick()
        open<android.app.Activity>(nextStarted()).findViewById<View>(R.id.employeeContainer).performClick()
        val screen: FindInviteActivity = open(nextStarted())
        screen.findViewById<TextView>(R.id.emailOrPhoneEditText).text = emailOrPhone
        screen.findViewById<View>(R.id.checkForInviteBtn).performClick()
        return screen
    }

    @Test
    fun findMyInviteSendsItAgainAndShowsTheResult() {
        findInvite("nia@example.com")
        val result = nextStarted()
        assertEquals(InviteLookupResultActivity::class.java.name, result.component!!.className)
        // Setup added the user without sending anything, so a recorded invite here can only come
        // from this lookup.
        assertNotNull(AppJourney.server.store.lastSent("nia@example.com", "invite"))
        open<InviteLookupResultActivity>(result).waitForText(app.getString(R.string.invite_sent_body, "nia@example.com"))
    }

    @Test
    fun noInviteShowsTheNotFoundDialog() {
        val screen = findInvite("nobody@example.com")
        AppJourney.waitUntil {
            // The dialog appears after the lookup completes, so its fragment tag is polled until
            // it is found.
            screen.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.registration.inviteNotFoundDialog") != null
        }
    }
}
