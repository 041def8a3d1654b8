/*
 * Single callback through which the presenter pushes each view state to the screen.
 */
package com.valnotix.wiw.hire.sendarchivedemail

interface ArchivedEmailView {
    fun render(state: ArchivedEmailViewState)
}
