/*
 * Runs an employee from login to the profile screen and checks what its Save sends to the local
 * server. The shared helper logs in, opens home on the More tab and follows the profile row into
 * the profile screen. The first test renames user 42, then ticks SMS reminders on the last pager
 * tab. The second enters a part-hour reminder time and expects Save to refuse it. Each wait polls
 * the views or the server store, because the loads and saves finish after the click that starts
 * them.
 */
package com.valnotix.wiw.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.ui.home.TargetTab
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile: the More tab's profile row opens the profile screen; a name typed there and saved changes the user on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileJourneyTest {

    /**
     * Runs before each test, so that logins and saves reach the local server whose store the
     * assertions read.
     */
    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /**
     * Opens home on the More tab directly rather than through the activity that login starts, then
     * follows the profile row so that the profile screen is reached the way a user reaches it.
     */
    private fun openProfile(): ProfileSettingsActivity {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        // The intent that login starts is taken off the queue and dropped, so the later
        // nextStarted returns the one the profile row starts.
        nextStarted()
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        // The safe call is needed because the More list may not be inflated yet, and findViewById
        // then returns null.
        waitUntil { more.findViewById<View>(R.id.navProfile)?.isShown == true }
        more.findViewById<View>(R.id.navProfile).performClick()
        val next = nextStarted()
        // Checks the started intent's target before building the screen, so a wrong destination
        // fails here with the class name.
        assertEquals(ProfileSettingsActivity::class.java.name, next.component!!.className)
        return open<ProfileSettingsActivity>(next)
    }

    @Test
    fun aNewNameIsSavedToTheServer() {
        val profile = openProfile()
        // the profile tab's form (the screen's layout holds other views with the same ids)
        val name = { profile.supportFragmentManager.fragments.filterIsInstance<ProfileSettingsTabFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.text_name)?.takeIf { v -> v.isShown } } }
        // Waiting until the server's name has been loaded means the text set next is not replaced
        // when that load lands.
        waitUntil { name()?.text?.toString() == "Sam Chen" }
        // Given the two assertions below, "Samuel Chen-Ortiz" is expected back as first name
        // "Samuel" and last name "Chen-Ortiz".
        name()!!.text = "Samuel Chen-Ortiz"
        shadowOf(profile).clickMenuItem(R.id.menu_save)

        // User 42 is the account logged in above; the !! fails at once if the store has no such
        // user.
        val sam = AppJourney.server.store.user(42)!!
        // The save is asynchronous, so the test polls the first name and only then checks the last
        // name.
        waitUntil { sam.firstName == "Samuel" }
        assertEquals("Chen-Ortiz", sam.lastName)

        // the Alerts tab: shift reminders by SMS, ticked and saved, are kept for the user
        profile.findViewById<ViewPager2>(R.id.view_pager).let { it.currentItem = it.adapter!!.itemCount - 1 }
        // The lambda looks the fragment up again on every call, because the tab's fragment and
        // view only appear after the pager moves to the last page.
        val sms = { profile.supportFragmentManager.fragments.filterIsInstance<AlertSettingsTabFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<CheckBox>(R.id.check_reminders_sms) } }
        waitUntil { sms() != null }
        sms()!!.isChecked = true
        shadowOf(profile).clickMenuItem(R.id.menu_save)
        // The server keeps the user's alert settings as JSON, and a ticked SMS reminder is
        // expected as the string "1" under "reminders".
        waitUntil { AppJourney.server.store.alertSettings[42L]?.get("reminders")?.jsonObject?.get("sms")?.jsonPrimitive?.content == "1" }
    }

    @Test
    fun aReminderTimeInPartHoursIsRefusedOnSave() {
        val profile = openProfile()
        profile.findViewById<ViewPager2>(R.id.view_pager).let { it.currentItem = it.adapter!!.itemCount - 1 }
        val hours = { profile.supportFragmentManager.fragments.filterIsInstance<AlertSettingsTabFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<EditText>(R.id.text_reminder_time) } }
        // Waits for the loaded reminder time before replacing it, so the load cannot overwrite
        // "1.5".
        waitUntil { hours()?.text?.isNotEmpty() == true }
        hours()!!.setText("1.5")

        // Save refuses the value and points at the field; nothing is sent
        shadowOf(profile).clickMenuItem(R.id.menu_save)
        // Focus moving to the field is the sign that validation refused the value.
        waitUntil { hours()!!.isFocused }
        assertFalse(profile.isFinishing)
        // No stored alert settings for user 42 shows that Save sent nothing.
        assertNull(AppJourney.server.store.alertSettings[42L])
    }
}
