/*
 * Launches the eligible-employees screen for the shift being edited, passing its location,
 * position, tags, share flag and linked users; the result comes back under request code 7735.
 */
package com.valnotix.wiw.shift.create

import android.view.View

import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity

class EligibleEmployeesClickListener(
    private val dataState: ShiftCreateUpdateViewStateLegacy.DataState,
    private val activity: ShiftCreateUpdateActivityLegacy,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unlike the picker listeners, a non-null disabled reason makes this click do nothing,
        // with no snackbar.
        if (dataState.eligibleEmployeesDisabledReason == null) {
            val shiftVM = dataState.viewModel
            val selectedLocation = dataState.locations.find { it.id == dataState.viewModel.locationId }
            val selectedPosition = dataState.positions.find { it.id == dataState.viewModel.positionId }
            val isSharedShift = dataState.viewModel.shareShift
            val tagIds = dataState.tags.map { it.id }
            // Stays null when the shift has no linked users, rather than becoming an empty list.
            val preselectedEmployees = dataState.viewModel.linkedUserIds?.let { ArrayList(it) }
            val intent = EligibleEmployeesActivity.IntentBuilder(activity, shiftVM)
                .location(selectedLocation?.id)
                .position(selectedPosition?.id)
                .preselectedEmployees(preselectedEmployees)
                .tags(tagIds)
                .isSharedShift(isSharedShift)
                .build()
            activity.startActivityForResult(intent, 7735)
        }
    }
}
