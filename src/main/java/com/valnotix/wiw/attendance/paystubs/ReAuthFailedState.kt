/*
 * A data-free ViewState singleton, so every reference is the same instance.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

object ReAuthFailedState : ViewState()
