/*
 * Drives a password reset through the real screens against the local server. The forgot-password
 * screen asks for a reset, and the token the server sent goes into a link opened through
 * LaunchActivity. The reset screen then submits a new password. The first test proves the password
 * took by logging in with it. The other two put a token straight into the store and recreate the
 * reset screen, once before typing and twice after success. Between steps each test waits with
 * AppJourney.waitFor or waitUntil, so the screens have finished updating.
 */
package com.valnotix.wiw.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.resetpassword.ForgotPasswordActivity
import com.valnotix.wiw.login.resetpassword.ResetPasswordActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "forgot password" sends a reset link, the link opens the reset screen, and the new password logs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun aResetLinkSetsANewPasswordThatLogsIn() {
        // Tapping the label starts ForgotPasswordActivity, and nextStarted() hands that intent to
        // open() on the next line.
        openLogin().findViewById<View>(R.id.label_forgot_password).performClick()
        val forgot = open<ForgotPasswordActivity>(nextStarted())
        forgot.findViewById<TextView>(R.id.edit_text_email).text = "manager@example.com"
        // The shadow's clickMenuItem acts as a tap on the options menu item that asks the server
        // for the reset.
        shadowOf(forgot).clickMenuItem(R.id.retrieve_password_action_item)
        // the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { forgot.getString(R.string.forgotten_password_success) in forgot.shownTexts() }
        // The token comes from the store's record of what was sent to this address under "reset".
        // The !! fails the test here if no reset was sent.
        val token = AppJourney.server.store.lastSent("manager@example.com", "reset")!!

        // The token travels as the link's query parameter, the same way an opened reset e-mail
        // would deliver it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.whenidev.net/login/reset?token=$token"))
        // The link goes through LaunchActivity, which starts ResetPasswordActivity. That start is
        // the one nextStarted() returns next.
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        val reset = open<ResetPasswordActivity>(nextStarted())
        reset.findViewById<TextView>(R.id.newPassword).text = "Quay-Side-42"
        reset.findViewById<TextView>(R.id.confirmPassword).text = "Quay-Side-42"
        // findItem gives null until the toolbar menu is inflated, so ?. together with == true
        // counts that as not ready yet.
        AppJourney.waitUntil { reset.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.submit)?.isEnabled == true }
        // performIdentifierAction runs the submit item's action as a tap would, with no flags.
        reset.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.submit, 0)
        AppJourney.waitUntil { reset.findViewById<View>(R.id.successContainer).visibility == View.VISIBLE }

        // Reaching HomeNavigationActivity with the new password shows the server stored it.
        openLogin().logIn("manager@example.com", "Quay-Side-42")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aResetLinkStillSetsThePasswordAfterTheScreenTurns() {
        val store = AppJourney.server.store
        // Maps a made-up token to the person's id directly in the store, skipping the
        // forgot-password step.
        store.resetTokens["turned-screen"] = store.person("manager@example.com")!!.id
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.whenidev.net/login/reset?token=turned-screen"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        // the screen turns before the new password is typed; the link's token has to outlive that
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextStarted()).setup().recreate().get()
        reset.findViewById<TextView>(R.id.newPassword).text = "Quay-Side-42"
        reset.findViewById<TextView>(R.id.confirmPassword).text = "Quay-Side-42"
        AppJourney.waitUntil { reset.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.submit)?.isEnabled == true }
        reset.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.submit, 0)
        AppJourney.waitUntil { reset.findViewById<View>(R.id.successContainer).visibility == View.VISIBLE }
        // Checks the stored password itself rather than logging in.
        assertEquals("Quay-Side-42", store.person("manager@example.com")!!.password)
    }

    @Test
    fun theSuccessStaysShownAfterTheScreenTurns() {
        val store = AppJourney.server.store
        store.resetTokens["turned-after"] = store.person("manager@example.com")!!.id
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.whenidev.net/login/reset?token=turned-after"))
        Robolectric.buildActivity(LaunchActivity::class.java, link).setup()
        // The controller is kept so that recreate() can be called on it twice after success.
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java, nextStarted()).setup()
        screen.get().findViewById<TextView>(R.id.newPassword).text = "Quay-Side-42"
        screen.get().findViewById<TextView>(R.id.confirmPassword).text = "Quay-Side-42"
        AppJourney.waitUntil { screen.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.submit)?.isEnabled == true }
        screen.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.submit, 0)
        AppJourney.waitUntil { screen.get().findViewById<View>(R.id.successContainer).visibility == View.VISIBLE }
        // the screen turns twice once the password is set; it still shows the success, not the form
        screen.recreate()
        Thread.sleep(500) // past the fields' 250 ms debounce, so what it lets through reaches the main looper
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.recreate().get().findViewById<View>(R.id.successContainer).visibility)
    }
}
