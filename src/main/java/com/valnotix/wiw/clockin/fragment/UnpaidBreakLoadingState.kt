/*
 * A stateless singleton view state; every reference is the same instance.
 */
package com.valnotix.wiw.clockin.fragment

import com.cynovio.core.util.ui.ViewState

object UnpaidBreakLoadingState : ViewState()
