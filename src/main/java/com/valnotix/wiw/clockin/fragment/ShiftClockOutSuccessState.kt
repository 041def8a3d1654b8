/*
 * Data-free ViewState singleton, told apart from the promo variant only by type.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object ShiftClockOutSuccessState : ViewState()
