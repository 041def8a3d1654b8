package com.valnotix.wiw.attendance

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynovio.localapi.TimeEntry
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.launch.LaunchActivity
import com.valnotix.wiw.ondemandpay.OnDemandPayDisclaimerActivity
import com.valnotix.wiw.ondemandpay.OnDemandPayPromotionActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.ui.dashboard.cards.OnDemandPayDashboardItem
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With on-demand pay on for the account, the dashboard's card opens the promotion; "Get started" signs the employee
 * up on the server and opens the provider's page; the card then shows the earned wages that can be drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class OnDemandPayJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    private fun dashboardCard(): OnDemandPayDashboardItem {
        val home = open<HomeNavigationActivity>(nextStarted())
        AppJourney.waitUntil { home.window.decorView.find(OnDemandPayDashboardItem::class.java)?.isShown == true }
        return home.window.decorView.find(OnDemandPayDashboardItem::class.java)!!
    }

    @Test
    fun signingUpFromTheDashboardKeepsTheEnrolmentAndShowsTheWages() {
        val store = AppJourney.server.store
        store.account(1)!!.features += "on-demand-pay"
        // Sam Chen (15.50 an hour) worked 4 hours this pay week (weeks start on Sunday; the account keeps UTC)
        val today = LocalDate.now(ZoneOffset.UTC)
        val start = maxOf(Instant.now().minusSeconds(5 * 3600L), today.minusDays((today.dayOfWeek.value % 7).toLong()).atStartOfDay().toInstant(ZoneOffset.UTC))
        store.times += TimeEntry(store.nextId(), 1, 42, null, 31, 21, start, start.plusSeconds(4 * 3600L), "", 42, 42)

        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        dashboardCard().findViewById<View>(R.id.constraintLayout).performClick()
        val promo = open<OnDemandPayPromotionActivity>(nextStarted())
        promo.findViewById<View>(R.id.buttonGetStarted).performClick()
        // (the home screen's permission request is started in between)
        val page = generateSequence { nextStarted() }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://clair.whenidev.net/widget?user=42", page.dataString)
        assertEquals("DASHBOARD", store.clairUsers[42])

        // signed up, the app started again: the card shows half the week's earned wages and opens the provider's disclaimer
        Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val card = dashboardCard()
        AppJourney.waitUntil { card.findViewById<TextView>(R.id.ewa_value).isShown }
        assertEquals("$31.00", card.findViewById<TextView>(R.id.ewa_value).text.toString())
        card.findViewById<View>(R.id.constraintLayout).performClick()
        assertEquals(OnDemandPayDisclaimerActivity::class.java.name,
            generateSequence { nextStarted() }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }.component!!.className)
    }
}
