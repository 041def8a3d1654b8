/*
 * Callbacks that expand or collapse the clock-in sheet.
 */
package com.valnotix.wiw.ui.dashboard

interface DashboardFragmentListener {
    fun onExpandClockInSheet()

    fun onCollapseClockInSheet()
}
