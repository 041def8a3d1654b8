/*
 * View state the presenter renders, without storing it, when help is requested.
 */
package com.valnotix.wiw.mfa.login

import com.cynovio.core.util.ui.ViewState

object ShowHelp : ViewState()
