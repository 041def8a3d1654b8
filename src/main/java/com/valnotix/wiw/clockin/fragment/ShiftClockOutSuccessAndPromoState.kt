/*
 * Stateless ViewState singleton that carries no data and is recognised by type alone.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object ShiftClockOutSuccessAndPromoState : ViewState()
