/*
 * Wraps a Throwable in a ViewState so a failure is emitted like any other state.
 */
package com.valnotix.wiw.annotations

import com.cynovio.core.util.ui.ViewState

data class DocumentErrorState(val throwable: Throwable) : ViewState()
