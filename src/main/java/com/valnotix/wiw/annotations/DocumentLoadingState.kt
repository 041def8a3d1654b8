/*
 * A singleton ViewState with no data, so every emission is the same shared instance.
 */
package com.valnotix.wiw.annotations

import com.cynovio.core.util.ui.ViewState

object DocumentLoadingState : ViewState()
