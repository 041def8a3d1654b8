/*
 * Singleton ViewState signalling that an avatar upload failed, with no payload.
 */
package com.valnotix.wiw.ui.profilesettings

import com.cynovio.core.util.ui.ViewState

object AvatarUploadFailedState : ViewState()
