package com.valnotix.wiw.team

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.documents.DocumentsActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.waitForText
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab
import com.cynovio.localapi.Document
import java.io.File
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On an account whose plan has document storage, More → Documents lists the server's documents; tapping one downloads
 * its file from the storage host and offers it to a viewer.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsJourneyTest {

    @Before
    fun logIn() {
        AppJourney.useLocalServer()
        openLogin().logIn("planner@example.com", "Wharf-Works-1")
        assertEquals(HomeNavigationActivity::class.java.name, nextStarted().component!!.className)
    }

    /** The documents screen, opened from the More tab, once it lists the account's handbook. */
    private fun openDocuments(): DocumentsActivity {
        val more = open<HomeNavigationActivity>(HomeNavigationActivity.newIntent(app, TargetTab.MORE))
        waitUntil { more.findViewById<View>(R.id.navDocuments)?.isShown == true }
        more.findViewById<View>(R.id.navDocuments).performClick()
        val documents = open<DocumentsActivity>(nextStarted())
        documents.waitForText("Safety Handbook.txt")
        return documents
    }

    @Test
    fun aDocumentIsListedAndOpensWithItsFile() {
        // a text viewer on the device
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.ViewActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "text/plain")
            .apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val documents = openDocuments()

        shadowOf(app).clearNextStartedActivities()
        // each open downloads the file again and offers it
        repeat(2) {
            documents.findViewById<RecyclerView>(R.id.documents_recycler).getChildAt(0).performClick()
            val chooser = nextStarted()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", view.type)
            // the file offered is the one downloaded into the app's cache
            assertEquals("Wear a hard hat on the pier at all times.", File(app.externalCacheDir, view.data!!.lastPathSegment!!).readText())
        }
    }

    @Test
    fun pullingTheListDownShowsADocumentAddedSince() {
        val documents = openDocuments()

        AppJourney.server.store.documents += Document("doc-202", 5, 48, "Pier Map.txt", "text/plain", "North gate.", Instant.now())
        // a pull let go calls the layout's refresh listener
        val swipe = documents.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        documents.waitForText("Pier Map.txt")
        assertFalse(swipe.isRefreshing)
    }
}
