/*
 * View state with no data; as an object, every emission is the same instance.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object ProfileSavedState: ViewState()
