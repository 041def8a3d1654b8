package com.valnotix.wiw.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.launch.HomeActivity
import org.robolectric.Robolectric

/** Test helper for the getting-in jobs: the welcome screen's "Log in", the login form, and the texts a screen shows. */
object LoginScreens {

    /** Opens the login screen the way a user does: the welcome screen's "Log in" button. */
    fun openLogin(): LoginActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        home.findViewById<View>(R.id.button_log_in).performClick()
        return open(nextStarted())
    }

    /** Types the e-mail and password into the login form and taps "Log in". */
    fun LoginActivity.logIn(email: String, password: String) {
        findViewById<TextView>(R.id.edit_text_email).text = email
        findViewById<TextView>(R.id.edit_text_password).text = password
        findViewById<View>(R.id.button_log_in).performClick()
    }

    /** Every non-empty text shown on the activity's window (snackbars included). */
    fun Activity.shownTexts(): List<String> = texts(window.decorView)

    /** Waits until the activity's window shows [text]. */
    fun Activity.waitForText(text: String) = try {
        AppJourney.waitUntil { text in shownTexts() }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; the screen shows ${shownTexts()}", e)
    }

    fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }
}
