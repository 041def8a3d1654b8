/*
 * Singleton view state asking the configuration screen to open SMS verification setup.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.util.ui.ViewState

object ChangeVerificationMethodToSmsState : ViewState()
