/*
 * ViewState singleton carrying no data; its meaning is the type alone.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object DisableEndBreakButtonViewState : ViewState()
