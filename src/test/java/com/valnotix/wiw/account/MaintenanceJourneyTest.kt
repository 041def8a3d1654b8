/*
 * Checks that a maintenance reported by the local server sends a screen the user comes back to
 * over to the maintenance screen. The test logs in and keeps the intent for the home screen. Only
 * then does it add an in-progress maintenance to the server's store. Opening home from that intent
 * should lead, possibly after other activities start, to MaintenanceStatusActivity with its status
 * button shown.
 */
package com.valnotix.wiw.account

import android.view.View
import com.google.firebase.FirebaseApp
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.app
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.maintenance.MaintenanceStatusActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Maintenance: while the status page lists a maintenance in progress, a screen the user returns to sends the app to the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppJourney.useLocalServer()
    }

    @Test
    fun aScreenResumedDuringMaintenanceOpensTheMaintenanceScreen() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val home = nextStarted()
        assertEquals(HomeNavigationActivity::class.java.name, home.component!!.className)

        // The maintenance is stored only after login, so login and the first routing run without
        // it and only the reopened screen can see it.
        AppJourney.server.store.maintenances += buildJsonObject {
            put("id", "m1"); put("impact", "maintenance"); put("name", "Database upgrade"); put("page_id", "p1")
            put("postmortem_ignored", false); put("shortlink", "https://status.example/m1"); put("status", "in_progress")
            put("created_at", "2026-01-01T00:00:00.000Z"); put("updated_at", "2026-01-01T00:00:00.000Z")
            // The window starts in the past and ends far ahead, so the maintenance counts as
            // current whenever the test runs.
            put("scheduled_for", "2026-01-01T00:00:00.000Z"); put("scheduled_until", "2099-01-01T00:00:00.000Z")
        }
        // The home intent is opened only now; building it runs the activity through resume, which
        // is when the check is meant to happen.
        open<HomeNavigationActivity>(home)

        var started = nextStarted()
        // Other activities may start first, so started intents are skipped until the maintenance
        // screen's intent appears; each nextStarted call waits up to the helper's timeout.
        while (started.component?.className != MaintenanceStatusActivity::class.java.name) started = nextStarted()
        val maintenance = open<MaintenanceStatusActivity>(started)
        assertTrue(maintenance.findViewById<View>(R.id.view_status_btn).isShown)
    }
}
