/*
 * Stateless singleton ViewState; its identity alone distinguishes it from other states.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object BreakStartSuccessViewState : ViewState()
