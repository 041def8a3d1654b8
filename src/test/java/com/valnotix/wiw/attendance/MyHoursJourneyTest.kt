/*
 * Checks the My hours chart against data seeded in the local server's store before logging in: two
 * time entries two weeks back, and this week's expected scheduled hours summed from the store's
 * shifts. It then opens More → My hours, waits for the chart's data and compares its first data
 * set bar by bar.
 */
package com.valnotix.wiw.attendance

import android.view.View
import com.cynovio.localapi.TimeEntry
import com.github.mikephil.charting.charts.BarChart
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import com.valnotix.wiw.myhours.ui.MyHoursActivity
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An employee's More → "My hours" charts five weeks from the server's data: the two past weeks' worked hours (the
 * kept entries), the others' scheduled hours (published shifts less their breaks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MyHoursJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    @Test
    fun myHoursChartsWorkedAndScheduledHoursPerWeek() {
        val store = AppJourney.server.store
        val today = LocalDate.now(ZoneOffset.UTC)
        // This is the Sunday of the current week. dayOfWeek runs from 1 (Monday) to 7 (Sunday), so
        // % 7 maps Sunday to 0; a Wednesday (3) steps back three days.
        val thisWeek = today.minusDays((today.dayOfWeek.value % 7).toLong())
        val twoWeeksAgo = thisWeek.minusWeeks(2)
        // Entries on that week's Monday and Wednesday, each from 8:00 to 12:30, give 2 × 4.5 = 9
        // hours for bar 0.
        listOf(1L, 3L).forEach { d ->
            store.times += TimeEntry(store.nextId(), 1, 42, null, 31, 21, twoWeeksAgo.plusDays(d).atTime(8, 0).toInstant(ZoneOffset.UTC),
                twoWeeksAgo.plusDays(d).atTime(12, 30).toInstant(ZoneOffset.UTC), "", 42, 42)
        }
        // Sums user 42's published shifts that start in [this Sunday, next Sunday) UTC. Each shift
        // counts its length in hours less breakTime, so 9:00–17:00 with a breakTime of 0.5 adds
        // 7.5.
        val scheduled = store.shifts.filter { s ->
            s.userId == 42L && s.published && !s.start.isBefore(thisWeek.atStartOfDay().toInstant(ZoneOffset.UTC)) &&
                s.start.isBefore(thisWeek.plusWeeks(1).atStartOfDay().toInstant(ZoneOffset.UTC))
        }.sumOf { (it.end.epochSecond - it.start.epochSecond) / 3600.0 - it.breakTime }

        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        val home = open<HomeNavigationActivity>(nextStarted())
        home.findViewById<View>(R.id.moreNavigationFragment).performClick()
        AppJourney.waitUntil { home.findViewById<View>(R.id.navMyHours)?.isShown == true }
        home.findViewById<View>(R.id.navMyHours).performClick()
        val myHours = open<MyHoursActivity>(nextStarted())

        // The chart is looked up again on each call, as it may not exist yet while the screen
        // loads.
        val chart = { myHours.findViewById<BarChart>(R.id.avg_hours_chart) }
        AppJourney.waitUntil { chart()?.data != null }
        val bars = chart().data.dataSets[0]
        assertEquals(5, bars.entryCount)
        assertEquals(9.0f, bars.getEntryForIndex(0).y)
        assertEquals(0.0f, bars.getEntryForIndex(1).y)
        assertEquals(scheduled.toFloat(), bars.getEntryForIndex(2).y)
    }
}
