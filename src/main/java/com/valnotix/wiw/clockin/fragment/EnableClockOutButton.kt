/*
 * Stateless singleton view state that signals enabling the clock-out button.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object EnableClockOutButton : ViewState()
