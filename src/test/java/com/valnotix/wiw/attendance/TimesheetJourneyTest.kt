package com.valnotix.wiw.attendance

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynovio.localapi.TimeBreak
import com.cynovio.localapi.TimeEntry
import com.valnotix.wiw.AppJourney
import com.valnotix.wiw.AppJourney.nextStarted
import com.valnotix.wiw.AppJourney.open
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.timesheets.read.TimesheetDetailActivity
import com.valnotix.wiw.attendance.timesheets.read.TimesheetListActivity
import com.valnotix.wiw.attendance.timesheets.update.TimesheetEditActivity
import com.valnotix.wiw.login.LoginScreens.logIn
import com.valnotix.wiw.login.LoginScreens.openLogin
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A pay period's timesheet (the list PayrollListAdapter and the pay screens start) lists the employee's kept
 * entries of the period with the total the server's stats give for them: hours less unpaid breaks, other periods left out;
 * an entry opened from it and edited (detail → edit) changes the server's entry.
 */
@RunWith(RobolectricTestRunner::class)
class TimesheetJourneyTest {

    @Before
    fun pointAtLocalServer() = AppJourney.useLocalServer()

    private val store get() = AppJourney.server.store
    // a past pay period (weeks start on Sunday); the account keeps UTC
    private val sunday = LocalDate.now(ZoneOffset.UTC).minusWeeks(3).let { it.minusDays((it.dayOfWeek.value % 7).toLong()) }

    private fun entry(day: LocalDate, from: Int, to: Int) = TimeEntry(store.nextId(), 1, 42, null, 31, 21,
        day.atTime(from, 0).toInstant(ZoneOffset.UTC), day.atTime(to, 30).toInstant(ZoneOffset.UTC), "", 42, 42).also { store.times += it }

    private fun openTimesheet(): TimesheetListActivity {
        openLogin().logIn("employee@example.com", "Harbor-Cafe-2")
        nextStarted()
        val list = open<TimesheetListActivity>(TimesheetListActivity.IntentBuilder(AppJourney.app).payrollId(sunday.toEpochDay()).build())
        AppJourney.waitUntil { list.findViewById<TextView>(R.id.totalHoursText).text.isNotEmpty() }
        return list
    }

    @Test
    fun aPayPeriodsTimesheetListsItsEntriesWithTheirTotal() {
        entry(sunday.plusDays(1), 8, 12)                              // 4.5 h
        val withBreak = entry(sunday.plusDays(2), 13, 17)             // 4.5 h less a 30 min unpaid break
        store.shiftBreaks += TimeBreak(store.nextId(), withBreak.id, withBreak.start.plusSeconds(3600), withBreak.start.plusSeconds(5400), 1800, 2, 42, false)
        entry(sunday.plusDays(8), 8, 12)                              // the next period

        val list = openTimesheet()
        assertEquals("8.5", list.findViewById<TextView>(R.id.totalHoursText).text.toString())
        // a header for each day worked, then its entry
        assertEquals(2 + 2, list.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun aReusedRowShowsTheNextEntrysPosition() {
        // one entry with no position, one as a Barista
        val day = sunday.plusDays(1)
        store.times += TimeEntry(store.nextId(), 1, 42, null, 0, 21, day.atTime(8, 0).toInstant(ZoneOffset.UTC),
            day.atTime(12, 30).toInstant(ZoneOffset.UTC), "", 42, 42)
        entry(sunday.plusDays(2), 8, 12)
        val list = openTimesheet()
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        val adapter = rows.adapter!!
        val row2 = { holder: RecyclerView.ViewHolder -> holder.itemView.findViewById<TextView>(R.id.row2Text) }
        // each entry's row follows its day's header; the list scrolls and a row is bound again to the other entry
        val bound = { position: Int -> adapter.createViewHolder(rows, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) } }
        val (noPosition, barista) = listOf(1, 3).partition { row2(bound(it)).visibility == View.GONE }
        val holder = bound(noPosition.single())
        adapter.bindViewHolder(holder, barista.single())
        assertEquals(View.VISIBLE, row2(holder).visibility)
        assertEquals(AppJourney.app.getString(R.string.payroll_detail_as_position, "Barista"), row2(holder).text.toString())
    }

    @Test
    fun editingAnEntrysOutTimeChangesTheServersEntry() {
        val kept = entry(sunday.plusDays(1), 8, 12)
        val list = openTimesheet()
        // the entry's row (after its day's header), as the list binds it
        val rows = list.findViewById<RecyclerView>(R.id.recycler)
        rows.adapter!!.run { createViewHolder(rows, getItemViewType(1)).also { bindViewHolder(it, 1) } }.itemView.performClick()
        val detail = open<TimesheetDetailActivity>(nextStarted())
        AppJourney.waitUntil { shadowOf(detail).optionsMenu?.findItem(R.id.menu_edit)?.isVisible == true }
        shadowOf(detail).clickMenuItem(R.id.menu_edit)
        val edit = open<TimesheetEditActivity>(nextStarted())
        AppJourney.waitUntil { edit.findViewById<TextView>(R.id.timeOutText)?.text?.isNotEmpty() == true }

        edit.findViewById<View>(R.id.timeOutContainer).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(15, 45)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        AppJourney.waitUntil { kept.end == sunday.plusDays(1).atTime(15, 45).toInstant(ZoneOffset.UTC) }
        assertEquals(sunday.plusDays(1).atTime(8, 0).toInstant(ZoneOffset.UTC), kept.start)
    }
}
