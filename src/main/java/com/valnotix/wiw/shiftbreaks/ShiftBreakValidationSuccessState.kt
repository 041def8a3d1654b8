/*
 * Declares a singleton ViewState that holds no data, so every use shares the one instance.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

object ShiftBreakValidationSuccessState: ViewState()
