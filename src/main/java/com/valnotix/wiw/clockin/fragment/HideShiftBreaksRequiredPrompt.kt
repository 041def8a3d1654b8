/*
 * Stateless view state that signals hiding the shift-breaks-required prompt.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object HideShiftBreaksRequiredPrompt : ViewState()
