/*
 * A ViewState singleton with no fields, so every use is one instance.
 */
package com.valnotix.wiw.attendance.paystubs

import com.cynovio.core.util.ui.ViewState

object TokenRefreshCompleteState : ViewState()
