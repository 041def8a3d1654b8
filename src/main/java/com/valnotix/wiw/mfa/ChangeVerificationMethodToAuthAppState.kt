/*
 * Singleton view state asking the configuration screen to open authenticator-app setup.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.util.ui.ViewState

object ChangeVerificationMethodToAuthAppState : ViewState()
