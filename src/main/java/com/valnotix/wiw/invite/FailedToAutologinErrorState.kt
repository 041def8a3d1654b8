/*
 * Stateless singleton view state shown when automatic login fails.
 */
package com.valnotix.wiw.invite

import com.cynovio.core.util.ui.ViewState

object FailedToAutologinErrorState : ViewState()
