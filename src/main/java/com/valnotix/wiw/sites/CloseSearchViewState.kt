/*
 * Declares a stateless singleton ViewState, so every use shares one instance.
 */
package com.valnotix.wiw.sites

import com.cynovio.core.util.ui.ViewState

object CloseSearchViewState : ViewState()
