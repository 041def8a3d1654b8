/*
 * Drives the employee list and add form against the local server and checks each result both on
 * screen and in the server's store. Every test first logs in as the manager, then opens the list
 * straight from its intent builder rather than through the home screen. addForm opens the add form
 * from the list's menu, fills it and taps save without waiting. Each caller then checks one of two
 * outcomes: the form finishes and starts the new employee's detail, or it stays open showing the
 * server's error. The class runs with a 1200dp-tall screen qualifier.
 */
package com.valnotix.wiw.team

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.employee.management.EmployeeDetailActivity
import com.valnotix.wiw.employee.management.EmployeeDetailKeys
import com.valnotix.wiw.employee.management.EmployeeListActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A manager sees the team from the server and adds an employee by name and e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EmployeesJourneyTest {

    @Before
    fun logInAsManager() {
        // The local server is set up before the login so that the login and every later request in
        // the test have it in place.
        AppJourney.useLocalServer()
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        // The login must land on the home navigation screen; any other first start fails setup
        // before a test body runs.
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * Opens the add form from the list's menu, types the three fields and taps save. It does not
     * wait for the outcome, so one helper serves both the success and the error tests.
     */
    private fun addForm(list: EmployeeListActivity, first: String, last: String, email: String): EmployeeDetailActivity {
        shadowOf(list).clickMenuItem(R.id.menu_add)
        val form = open<EmployeeDetailActivity>(nextStarted())
        // Typing starts only once the form's positions list has an adapter, which is the sign used
        // here that the form has finished setting up.
        waitUntil { form.findViewById<RecyclerView>(R.id.positionsList).adapter != null }
        form.findViewById<TextView>(R.id.firstNameText).text = first
        form.findViewById<TextView>(R.id.lastNameText).text = last
        form.findViewById<TextView>(R.id.emailEditText).text = email
        shadowOf(form).clickMenuItem(R.id.menu_save)
        return form
    }

    @Test
    fun aManagerSeesTheTeamAndAddsAnEmployee() {
        val list = open<EmployeeListActivity>(EmployeeListActivity.IntentBuilder(AppJourney.app).build())
        // "Sam Chen" appearing marks the server's team as loaded; the other two seeded names are
        // then checked in the same shown texts.
        list.waitForText("Sam Chen")
        assertTrue(list.shownTexts().containsAll(listOf("Ada Reyes", "Maria Lopez")))

        val form = addForm(list, "Noor", "Haddad", "noor@example.com")
        // The save starts the new employee's detail screen; its intent is taken before waiting for
        // the form to finish.
        val detail = nextStarted()
        waitUntil { form.isFinishing }
        // single fails on zero or several matches, so exactly one user with this e-mail must now
        // be in the store.
        val added = AppJourney.server.store.users.single { it.email == "noor@example.com" }
        assertEquals(listOf(1L, "Noor", "Haddad"), listOf(added.accountId, added.firstName, added.lastName))
        // The -1 default makes a missing user id extra fail the comparison, since no stored user
        // has that id.
        assertEquals(added.id, detail.getLongExtra(EmployeeDetailKeys.ARG_USER_ID, -1))
        open<EmployeeDetailActivity>(detail).waitForText("Noor Haddad")
        // The list, still open beneath the form, must also pick up the new employee.
        list.waitForText("Noor Haddad")
    }

    @Test
    fun anEmployeeWithoutAFirstNameStillLetsTheTeamShow() {
        // The store is changed before the list opens, so the list's first load already receives
        // Ada with an empty first name.
        AppJourney.server.store.users.single { it.accountId == 1L && it.firstName == "Ada" }.firstName = ""
        val list = open<EmployeeListActivity>(EmployeeListActivity.IntentBuilder(AppJourney.app).build())
        list.waitForText("Sam Chen")
        assertTrue("Maria Lopez" in list.shownTexts())
    }

    @Test
    fun anEmptyFirstNameShowsTheServersErrorAndAddsNobody() {
        val list = open<EmployeeListActivity>(EmployeeListActivity.IntentBuilder(AppJourney.app).build())
        list.waitForText("Sam Chen")
        // The first name is left empty on purpose; the save still goes out and the refusal is
        // expected back.
        val form = addForm(list, "", "Haddad", "noor@example.com")
        // the server's error is a snackbar; the looper's clock moves on while waiting, so the snackbar shows
        AppJourney.waitFor { "First name is required." in form.shownTexts() }
        // After a refused save the form stays open and the store gains no user with that e-mail.
        assertFalse(form.isFinishing)
        assertTrue(AppJourney.server.store.users.none { it.email == "noor@example.com" })
    }
}
