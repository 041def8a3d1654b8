/*
 * Single-method view contract that the activity implements and passes to the presenter.
 */
package com.valnotix.wiw.tasks.assign

interface AssignableTaskListView {
    fun render(state: AssignableTaskListViewState)
}
