/*
 * A data-free singleton ViewState, so every use is the same instance and can be matched by
 * identity.
 */
package com.valnotix.wiw.attendance.timesheets.history

import com.cynovio.core.util.ui.ViewState

object EntryHistoryDeletedViewState : ViewState()
