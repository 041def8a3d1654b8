/*
 * A single shared ViewState instance that carries no data.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object ShiftClockInSuccessState : ViewState()
