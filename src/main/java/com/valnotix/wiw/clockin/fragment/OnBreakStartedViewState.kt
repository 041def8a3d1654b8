/*
 * Stateless view state that signals a break has started.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object OnBreakStartedViewState : ViewState()
