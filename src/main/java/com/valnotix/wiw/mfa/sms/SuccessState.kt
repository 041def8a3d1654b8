/*
 * Singleton view state that the presenter renders and stores after setup succeeds.
 */
package com.valnotix.wiw.mfa.sms

import com.cynovio.core.util.ui.ViewState

object SuccessState : ViewState()
