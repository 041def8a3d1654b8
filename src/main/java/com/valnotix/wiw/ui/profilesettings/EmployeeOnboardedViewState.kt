/*
 * Singleton ViewState signalling that the employee is onboarded, with no payload.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object EmployeeOnboardedViewState : ViewState()
