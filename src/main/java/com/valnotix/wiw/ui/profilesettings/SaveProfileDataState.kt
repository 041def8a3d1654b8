/*
 * Singleton view state with no data; every use is the same instance.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object SaveProfileDataState : ViewState()
