/*
 * Singleton view state for the breaks-required note, which StartBreakFragment.render ignores.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object ShowShiftBreaksRequiredNoteContainer : ViewState()
