/*
 * A view state that carries no data, so a single instance serves every use.
 */
package com.valnotix.wiw.ui.workplaces

import com.cynovio.core.util.ui.ViewState

object StopLoadingState : ViewState()
