/*
 * Singleton ViewState telling the view to hide avatar progress, with no payload.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object HideAvatarProgressState : ViewState()
