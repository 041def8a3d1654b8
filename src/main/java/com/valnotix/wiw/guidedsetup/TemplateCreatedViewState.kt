/*
 * Payload-free singleton view state, so its type alone is the signal.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState

object TemplateCreatedViewState: ViewState()
