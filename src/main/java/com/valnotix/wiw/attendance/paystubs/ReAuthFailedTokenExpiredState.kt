/*
 * A ViewState singleton with no fields, shared by every reference.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

object ReAuthFailedTokenExpiredState : ViewState()
