/*
 * Singleton ViewState telling the view to hide MFA, with no payload.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object HideMfaState : ViewState()
