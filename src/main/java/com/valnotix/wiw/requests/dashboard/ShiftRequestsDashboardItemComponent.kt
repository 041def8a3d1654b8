/*
 * Declares the injection entry point for a ShiftRequestsDashboardItem.
 */
package com.valnotix.wiw.requests.dashboard

interface ShiftRequestsDashboardItemComponent {
    fun inject(dashItem: ShiftRequestsDashboardItem)
}
