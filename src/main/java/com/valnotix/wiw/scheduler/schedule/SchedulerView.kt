/*
 * Defines the contract the scheduler screen implements: opening the add-shift, confirmation,
 * filter and detail views, marking calendar days that have shifts, reporting the selected tab and
 * rendering view states.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import org.joda.time.DateTime

interface SchedulerView : RenderableView {
    fun onShowAddShiftView()
    fun onShowConfirmationScreen(startDate: DateTime)
    fun onShowFiltersView(selectedTab: SchedulerValues.SchedulerTabValues?)
    fun onShowShiftDetailView(shift: ShiftViewModel)
    fun onUpdateCalendarWithShiftDates(datesWithShifts: List<DateTime>)
    fun onShowAnnotationDetailView(annotation: AnnotationViewModel)
    fun getTabPosition(): Int
    override fun render(viewState: ViewState)
}
