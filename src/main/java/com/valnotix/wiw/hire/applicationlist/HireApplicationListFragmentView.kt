/*
 * Receives every view state the presenter produces for one column.
 */
package com.valnotix.wiw.hire.applicationlist

interface HireApplicationListFragmentView {
    fun render(state: HireApplicationListFragmentViewState)
}
