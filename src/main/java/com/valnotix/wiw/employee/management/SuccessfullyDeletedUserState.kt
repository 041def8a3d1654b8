/*
 * Singleton view state signalling that a user deletion succeeded.
 */
package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

object SuccessfullyDeletedUserState : ViewState()
