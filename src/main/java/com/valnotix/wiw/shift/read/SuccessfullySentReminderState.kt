/*
 * A ViewState singleton that carries no data, so every reference to it is the same instance.
 */
package com.valnotix.wiw.shift.read

import com.cynovio.core.util.ui.ViewState

object SuccessfullySentReminderState : ViewState()
