/*
 * ViewState singleton the presenter renders once disabling MFA succeeds.
 */
package com.valnotix.wiw.mfa

import com.cynovio.core.util.ui.ViewState

object MfaDisabledState : ViewState()
