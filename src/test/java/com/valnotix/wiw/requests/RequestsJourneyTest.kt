package com.valnotix.wiw.requests

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.AppJourney.waitUntil
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.login.LoginScreens.shownTexts
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestsJourneyTest {

    @Before
    fun pointAtLocalServer() {
        if (com.google.firebase.FirebaseApp.getApps(AppJourney.app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(AppJourney.app)
        AppJourney.useLocalServer()
    }

    @Test
    fun explore() {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val next = nextStarted()
        println("LOGIN -> ${next.component?.className}")
        val intent = RequestsListFragment.RequestsListIntentBuilder(AppJourney.app).showTimeOffRequests().build()
        val home = open<HomeNavigationActivity>(intent)
        waitUntil(20_000) { home.shownTexts().size > 3 }
        println("TEXTS " + home.shownTexts())
    }
}
