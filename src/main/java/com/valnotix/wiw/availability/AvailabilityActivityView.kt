/*
 * Contract the availability presenter drives: the toolbar, progress, errors, switching between
 * calendar and list modes, and refreshing the content of each.
 */
package com.valnotix.wiw.availability

import org.joda.time.LocalDate

interface AvailabilityActivityView {
    fun setupTitleAndMenu(toolbarTitle: String, toolbarSubtitle: String)

    fun toggleProgressVisibility(isVisible: Boolean)

    fun showApiError(throwable: Throwable?)

    fun showCalendar(startOfWeek: Int)

    fun showList()

    fun refreshCalendarEvents(dates: List<LocalDate>, secondaryDates: List<LocalDate>)

    fun refreshList(events: List<AvailabilityEventVM>)

    fun showEmployeeOnboardingTooltip()

    fun showDeleteOptions()
}
