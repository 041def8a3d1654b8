/*
 * Declares the injection entry point for a TimeOffRequestsDashboardItem.
 */
package com.valnotix.wiw.requests.dashboard

interface TimeOffRequestsDashboardItemComponent {
    fun inject(dashItem: TimeOffRequestsDashboardItem)
}
