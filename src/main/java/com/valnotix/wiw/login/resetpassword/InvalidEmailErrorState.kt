/*
 * Marks an email that failed the local check before any reset request.
 */
package com.valnotix.wiw.login.resetpassword

import com.cynovio.core.util.ui.ViewState

object InvalidEmailErrorState : ViewState()
