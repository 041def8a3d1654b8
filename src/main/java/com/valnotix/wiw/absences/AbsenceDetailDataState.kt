/*
 * Immutable screen state for the absence detail view: the absence model plus flags for which
 * sections should be shown.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.cynovio.core.util.ui.ViewState

data class AbsenceDetailDataState(
    val model: AbsenceViewModel,
    val isShiftDetailsVisible: Boolean,
    val isNoteVisible: Boolean,
    val isActionHeaderVisible: Boolean,
    val isActionTakenVisible: Boolean,
    val isGetShiftCoveredVisible: Boolean
) : ViewState()
