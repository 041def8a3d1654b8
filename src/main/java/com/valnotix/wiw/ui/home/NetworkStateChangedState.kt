/*
 * A stateless singleton view state signalling that the network status changed.
 */
package com.valnotix.wiw.ui.home

import com.cynovio.core.util.ui.ViewState

object NetworkStateChangedState : ViewState()
