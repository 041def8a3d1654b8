/*
 * Data state carrying the authenticator secret that the setup fragment shows and copies.
 */
package com.valnotix.wiw.mfa.authapp

import com.cynovio.core.util.ui.ViewState

data class MfaAuthenticatorSetupDataState(
    var secret: String
) : ViewState.DataState()
