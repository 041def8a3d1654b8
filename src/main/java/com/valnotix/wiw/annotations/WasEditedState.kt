/*
 * A data-free singleton ViewState, so every reference to it is the same instance.
 */
package com.valnotix.wiw.annotations

import com.cynovio.core.util.ui.ViewState

object WasEditedState : ViewState()
