/*
 * Singleton loading state with no payload, so every use shares one instance.
 */
package com.valnotix.wiw.clockin

import com.cynovio.core.util.ui.ViewState

object TakeBreakButtonLoadingState : ViewState.LoadingState()
