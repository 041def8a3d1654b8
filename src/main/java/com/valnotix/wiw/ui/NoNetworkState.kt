/*
 * Singleton ViewState with no fields; every use shares one instance.
 */
package com.valnotix.wiw.ui

import com.cynovio.core.util.ui.ViewState

object NoNetworkState : ViewState()
