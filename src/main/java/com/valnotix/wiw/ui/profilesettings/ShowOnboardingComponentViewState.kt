/*
 * Singleton view state without fields; all references share one instance.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object ShowOnboardingComponentViewState : ViewState()
