package com.valnotix.wiw.onboarding

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.cynovio.localapi.Person
import com.valnotix.wiw.guidedsetup.GuidedScheduleAddUserActivity
import com.valnotix.wiw.guidedsetup.GuidedScheduleCreateShiftTemplateActivity
import com.valnotix.wiw.guidedsetup.GuidedScheduleSetupActivity
import com.valnotix.wiw.launch.HomeActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.registration.JoinOrCreateWorkplaceActivity
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.onboarding.fre.inviteothers.InviteOthersActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A new owner signs up from the welcome screen, creates a workplace and lands on the dashboard.
 * Someone with a login but no workplace creates one and invites the team.
 * A manager goes through the guided schedule setup (nothing in the app starts it now: opened by its own intent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class OnboardingJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    /** The screens' events still on their way, delivered before Robolectric clears the main looper for the next test. */
    @After
    fun deliverSentEvents() = AppJourney.deliverSentEvents()

    /** The welcome screen's "Sign up", then "I own or manage a business". */
    private fun openOnboarding(): OnboardingActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        home.findViewById<View>(R.id.button_sign_up).performClick()
        open<Activity>(nextStarted()).findViewById<View>(R.id.ownerContainer).performClick()
        return open(nextStarted())
    }

    /** Taps the row (the nearest clickable parent) that shows [text] inside [root]. */
    private fun tap(root: () -> View?, text: String) {
        var row: View? = null
        try { waitUntil { row = root()?.let { find(it, text) }; row != null } }
        catch (e: IllegalStateException) { throw AssertionError("\"$text\" not shown", e) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun FragmentActivity.sheet(tag: String): View? = (supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments } }
        .firstOrNull { it.tag == tag } as? DialogFragment)?.dialog?.window?.decorView

    /** The screens tell the buttons their state through the app's event bus, off the main thread: waits until the bus has delivered all it was sent. */
    private fun pause() = AppJourney.deliverSentEvents()

    private fun OnboardingActivity.next() {
        pause()
        findViewById<View>(R.id.continue_btn).performClick()
    }

    /** The first three steps (industry, motivation, the first workplace size), up to the name and email step. */
    private fun OnboardingActivity.answerUpToName() {
        tap({ window.decorView }, "Education")
        tap({ sheet("industryBottomSheet") }, "School")
        // the sheet closes itself shortly after the choice; Continue is tapped once it has, as a user would
        waitFor { sheet("industryBottomSheet") == null }
        next()
        tap({ window.decorView }, getString(R.string.motivation_save_time))
        next()
        waitUntil { findViewById<View?>(R.id.workplaceSizeList) != null }
        tap({ findViewById(R.id.workplaceSizeList) }, (findViewById<ViewGroup>(R.id.workplaceSizeList).getChildAt(0)
            .findViewById<TextView>(R.id.sizeLabel)).text.toString())
        next()
        waitUntil { findViewById<View?>(R.id.registrationFullNameEditText) != null }
    }

    /** Industry, motivation, size, then name and e-mail: returns on the password step. */
    private fun OnboardingActivity.answerUpToPassword(email: String) {
        answerUpToName()
        findViewById<TextView>(R.id.registrationFullNameEditText).text = "Pat Reed"
        findViewById<TextView>(R.id.registrationEmailEditText).text = email
        next()
        waitUntil { findViewById<View?>(R.id.registrationPasswordEditText) != null }
    }

    /** The create-workplace form: its name and the first head-count choice, then "Create". */
    private fun CreateWorkplaceActivity.createWorkplace(name: String) {
        findViewById<TextView>(R.id.edittext_company).text = name
        findViewById<View>(R.id.numEmployeesClickHandler).performClick()
        tap({ sheet("bottomSheet") }, resources.getStringArray(R.array.number_of_employees_ranges)[0])
        findViewById<View>(R.id.button_create).performClick()
    }

    @Test
    fun anOwnerSignsUpCreatesAWorkplaceAndLandsOnTheDashboard() {
        val onboarding = openOnboarding()
        onboarding.answerUpToPassword("pat@example.com")
        onboarding.findViewById<TextView>(R.id.registrationPasswordEditText).text = "Brand-New-99"
        // the server's strength check ticks "hard to guess" before the button may register
        val strong = onboarding.findViewById<View>(R.id.passwordEasyGuessCheck).findViewById<ImageView>(R.id.check)
        waitUntil { strong.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_progress_check_checked }
        onboarding.next()

        open<CreateWorkplaceActivity>(nextStarted()).createWorkplace("Reed Roasters")
        val invite = open<InviteOthersActivity>(nextStarted())
        val account = AppJourney.server.store.accounts.single { it.company == "Reed Roasters" }
        val owner = AppJourney.server.store.users.single { it.accountId == account.id }
        assertEquals(listOf("pat@example.com", "Pat", "Reed"), listOf(owner.email, owner.firstName, owner.lastName))
        assertEquals(501L, account.industryId) // Education's "School", chosen in the first step
        // no one to invite yet: "Skip", then past the web app's notice to the dashboard
        invite.findViewById<View>(R.id.skipButton).performClick()
        open<PromoteWebActivity>(nextStarted()).findViewById<View>(R.id.button_promote_web).performClick()
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(owner.id, AppJourney.app.appPreferences.currentUserId)
    }

    @Test
    fun anIndustryIsChosenAgainAfterGoingBackFromTheNextStep() {
        val onboarding = openOnboarding()
        tap({ onboarding.window.decorView }, "Education")
        tap({ onboarding.sheet("industryBottomSheet") }, "School")
        waitFor { onboarding.sheet("industryBottomSheet") == null }
        onboarding.next()
        val motivation = onboarding.getString(R.string.motivation_save_time)
        waitUntil { find(onboarding.window.decorView, motivation) != null }
        // back to the industries, whose screen is built again: the same choice opens its sheet once
        onboarding.onBackPressedDispatcher.onBackPressed()
        tap({ onboarding.window.decorView }, "Education")
        tap({ onboarding.sheet("industryBottomSheet") }, "School")
        waitFor { onboarding.sheet("industryBottomSheet") == null }
        onboarding.next()
        waitUntil { find(onboarding.window.decorView, motivation) != null }
    }

    @Test
    fun theWorkplaceSizeStaysChosenAfterGoingBackFromTheNextStep() {
        val onboarding = openOnboarding()
        onboarding.answerUpToName()
        // back to the sizes, whose screen is built again: the size chosen before still lets Continue go on
        onboarding.onBackPressedDispatcher.onBackPressed()
        waitUntil { onboarding.findViewById<View?>(R.id.registrationFullNameEditText) == null && onboarding.findViewById<View?>(R.id.workplaceSizeList) != null }
        onboarding.next()
        waitUntil { onboarding.findViewById<View?>(R.id.registrationFullNameEditText) != null }
    }

    @Test
    fun anEmailAlreadyRegisteredShowsTheAlreadyRegisteredDialog() {
        val onboarding = openOnboarding()
        onboarding.answerUpToPassword("manager@example.com")
        onboarding.findViewById<TextView>(R.id.registrationPasswordEditText).text = "Brand-New-99"
        // the server's strength check ticks "hard to guess" before the button may register
        val strong = onboarding.findViewById<View>(R.id.passwordEasyGuessCheck).findViewById<ImageView>(R.id.check)
        waitUntil { strong.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_progress_check_checked }
        onboarding.next()
        waitUntil { onboarding.supportFragmentManager.findFragmentByTag("com.valnotix.wiw.registration.registration.tags.alreadyRegisteredDialog") != null }
    }

    @Test
    fun aNewWorkplacesOwnerInvitesTheTeam() {
        val store = AppJourney.server.store
        store.people += Person(store.nextId(), "sam@example.com", "Lone-Harbor-5", "Sam", "Solo", "")
        openLogin().logIn("sam@example.com", "Lone-Harbor-5")
        open<JoinOrCreateWorkplaceActivity>(nextStarted()).findViewById<View>(R.id.ownerContainer).performClick()
        open<CreateWorkplaceActivity>(nextStarted()).createWorkplace("Solo Bakery")

        val invite = open<InviteOthersActivity>(nextStarted())
        // the screen starts with one row: a teammate's name and e-mail
        val rows = invite.findViewById<RecyclerView>(R.id.contactRecyclerView)
        waitUntil { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<TextView>(R.id.teammateNameEditText).text = "Ana Bell"
        rows.getChildAt(0).findViewById<TextView>(R.id.emailPhoneEditText).text = "ana@example.com"
        pause()
        invite.findViewById<View>(R.id.inviteButton).performClick()

        open<PromoteWebActivity>(nextStarted()).findViewById<View>(R.id.button_promote_web).performClick()
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        val account = store.accounts.single { it.company == "Solo Bakery" }
        assertEquals(listOf("Sam Solo", "Ana Bell"), store.users.filter { it.accountId == account.id }.map { "${it.firstName} ${it.lastName}" })
        assertNotNull(store.lastSent("ana@example.com", "invite"))
    }

    @Test
    fun theWeekStartChosenForANewWorkplaceIsKept() {
        val store = AppJourney.server.store
        store.people += Person(store.nextId(), "kim@example.com", "Calm-River-7", "Kim", "Day", "")
        openLogin().logIn("kim@example.com", "Calm-River-7")
        open<JoinOrCreateWorkplaceActivity>(nextStarted()).findViewById<View>(R.id.ownerContainer).performClick()
        val create = open<CreateWorkplaceActivity>(nextStarted())
        create.findViewById<View>(R.id.startDayClickHandler).performClick()
        tap({ create.sheet("bottomSheet") }, "Wednesday")
        waitFor { create.sheet("bottomSheet") == null }
        create.createWorkplace("Day Diner")
        open<InviteOthersActivity>(nextStarted())
        // the server counts the days from Sunday (0)
        assertEquals(3, store.accounts.single { it.company == "Day Diner" }.startOfWeek)
    }

    @Test
    fun aManagerGoesThroughTheGuidedScheduleSetup() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        val templatesBefore = AppJourney.server.store.shiftTemplates.count { it.accountId == 1L }
        val setup = open<GuidedScheduleSetupActivity>(GuidedScheduleSetupActivity.IntentBuilder(AppJourney.app).build())

        // step 1: a position the restaurant industry suggests becomes one of the workplace's positions
        tap({ setup.window.decorView }, "Server")
        waitUntil { AppJourney.server.store.positions.any { it.accountId == 1L && it.name == "Server" && !it.deleted } }
        setup.findViewById<View>(R.id.continue_btn).performClick()
        waitUntil { setup.findViewById<View?>(R.id.templateList) != null }
        // step 2: a shift template from 9 to 5, made on its own screen
        setup.findViewById<View>(R.id.addTemplateButton).performClick()
        val template = open<GuidedScheduleCreateShiftTemplateActivity>(nextStarted())
        for ((field, hour) in listOf(R.id.startTimeLayout to 9, R.id.endTimeLayout to 17)) {
            template.findViewById<View>(field).performClick()
            waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 0); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        }
        shadowOf(template).clickMenuItem(R.id.menu_save)
        waitUntil { template.isFinishing }
        assertEquals(1, AppJourney.server.store.shiftTemplates.count { it.accountId == 1L } - templatesBefore)
        // step 3: a teammate added on its own screen joins the workplace
        setup.findViewById<View>(R.id.continue_btn).performClick()
        waitUntil { setup.findViewById<View?>(R.id.employeeList) != null }
        setup.findViewById<View>(R.id.addUserButton).performClick()
        val addUser = open<GuidedScheduleAddUserActivity>(nextStarted())
        addUser.findViewById<TextView>(R.id.nameText).text = "Lena Park"
        addUser.findViewById<TextView>(R.id.emailText).text = "lena@example.com"
        shadowOf(addUser).clickMenuItem(R.id.menu_save)
        waitUntil { addUser.isFinishing }
        assertEquals(1L, AppJourney.server.store.users.single { it.email == "lena@example.com" }.accountId)
        // "Finish" ends on the dashboard
        setup.findViewById<View>(R.id.continue_btn).performClick()
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(AppJourney.app.appPreferences.guidedScheduleStatus.hasCompletedGss)
    }
}
