/*
 * Logs in as a manager, adds an annotation from the More tab and checks it in the local server's
 * store. The test then finds the annotation on the schedule tab, opens its detail, edits its title
 * and hands the edit screen's result back to the detail by hand. A second test recreates the
 * create screen while its colour picker dialog is open and checks that the dialog still offers the
 * annotation palette. waitFor separates the steps, and Firebase is set up at most once per
 * application.
 */
package com.valnotix.wiw.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitFor
import com.valnotix.wiw.R
import com.valnotix.wiw.annotations.AnnotationCreateUpdateActivity
import com.valnotix.wiw.annotations.AnnotationDetailActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A manager adds an annotation from More; the schedule shows it, its detail opens, and it can be edited. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AnnotationJourneyTest {

    /**
     * Runs before every test: sets up Firebase and points the app at the local server.
     */
    @Before
    fun pointAtLocalServer() {
        // Initialises the default Firebase app only when none exists; initialising the default app
        // twice throws.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    @Test
    fun aManagerAddsAnAnnotationThatTheScheduleShowsAndEditsIt() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        // Opens the More tab, where the add-annotation row appears.
        home.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { home.findViewById<View>(R.id.navAddAnnotation)?.isShown == true }
        home.findViewById<View>(R.id.navAddAnnotation).performClick()
        val create = open<AnnotationCreateUpdateActivity>(nextStarted())
        create.findViewById<TextView>(R.id.titleText).text = "Deep clean"
        create.findViewById<TextView>(R.id.messageText).text = "Closed for the day."
        // Picks the business-closed type, which the saved annotation must record.
        create.findViewById<View>(R.id.businessClosedTypeLayout).performClick()
        // Saving finishes the screen once the server accepts the annotation.
        shadowOf(create).clickMenuItem(R.id.menu_create)
        waitFor { create.isFinishing }
        // single fails if no annotation or more than one has this title.
        val saved = AppJourney.server.store.annotations.single { it.title == "Deep clean" }
        // allLocations must be true even though no location was picked; 41 is the creator id the
        // assertion expects for this manager.
        assertTrue(saved.businessClosed && saved.allLocations && saved.creatorId == 41L)
        assertEquals("Closed for the day.", saved.message)

        // the schedule tab lists it for today; its row opens the detail
        home.findViewById<View>(R.id.schedulerFragment).performClick()
        waitFor { "Deep clean" in home.shownTexts() }
        // tapRowShowing clicks the nearest clickable ancestor of the matching text.
        home.tapRowShowing("Deep clean")
        val detail = open<AnnotationDetailActivity>(nextStarted())
        waitFor { "Closed for the day." in detail.shownTexts() }

        // Edit: the form opens on the annotation; a new title is saved and the detail shows it
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        // Kept so that the edit screen's result can later be returned against this intent.
        val editIntent = nextStarted()
        val edit = open<AnnotationCreateUpdateActivity>(editIntent)
        // The form fills in asynchronously, so this waits until it shows the existing title.
        waitFor { edit.findViewById<TextView>(R.id.titleText).text.toString() == "Deep clean" }
        edit.findViewById<TextView>(R.id.titleText).text = "Deep clean and repaint"
        shadowOf(edit).clickMenuItem(R.id.menu_create)
        waitFor { edit.isFinishing }
        // saved is the store object read before the edit, so this passes only if the server
        // updates that entry in place.
        assertEquals("Deep clean and repaint", saved.title)
        assertTrue(saved.businessClosed)
        // The activities are built separately, so the edit's result code and intent are delivered
        // to the detail by hand, as a real return would do.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // The detail screen refreshes after receiving the result.
        waitFor { "Deep clean and repaint" in detail.shownTexts() }
    }

    @Test
    fun theColourPickerStillOffersAnnotationColoursAfterTheScreenTurns() {
        openLogin().logIn("manager@example.com", "Harbor-Cafe-1")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.moreNavigationFragment).performClick()
        waitFor { home.findViewById<View>(R.id.navAddAnnotation)?.isShown == true }
        home.findViewById<View>(R.id.navAddAnnotation).performClick()
        // The activity controller is kept so that the screen can be recreated later.
        val screen = Robolectric.buildActivity(AnnotationCreateUpdateActivity::class.java, nextStarted()).setup()
        screen.get().findViewById<View>(R.id.colorLayout).performClick()
        // More than one swatch must be bound before the screen turns.
        waitFor { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvColorPickerDialog)?.childCount ?: 0) > 1 }
        // the screen turns with the picker open; its second swatch is still the annotation palette's
        val turned = screen.recreate().get()
        // Recreating rebuilds the dialog, so this waits for its swatches again.
        waitFor { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvColorPickerDialog)?.childCount ?: 0) > 1 }
        // Taps the second swatch, at index 1.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvColorPickerDialog).getChildAt(1).performClick()
        // The chosen colour's name must be the azure string.
        waitFor { turned.findViewById<TextView>(R.id.colorText).text == turned.getString(R.string.azure) }
    }

    /** Clicks the row that shows the text, as a tap on it does. */
    private fun Activity.tapRowShowing(text: String) {
        // Depth-first from the window's root; only a shown TextView whose text matches exactly is
        // chosen.
        var v: View = window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the text to the nearest clickable view, which may be the text itself.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /**
     * A lazy preorder walk: each view comes before its children, and children are visited in index
     * order.
     */
    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() } else sequenceOf(this)
}
