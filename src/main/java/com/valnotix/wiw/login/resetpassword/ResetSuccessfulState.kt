/*
 * Singleton ViewState subtype with no fields of its own.
 */
package com.valnotix.wiw.login.resetpassword

import com.cynovio.core.util.ui.ViewState

object ResetSuccessfulState : ViewState()
