/*
 * Drop-candidate selection callback; selection tracking defaults to doing nothing.
 */
package com.valnotix.wiw.requests.detail

interface SelectableDropCandidatePresenter {
    fun onDropCandidateSelectionChanged()

    fun trackDropRequestUserSelected(isSelected: Boolean) {}
}
