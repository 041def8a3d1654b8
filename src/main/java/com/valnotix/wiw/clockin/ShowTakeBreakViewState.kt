/*
 * Singleton view state with no fields, so every use shares one instance.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object ShowTakeBreakViewState : ViewState()
