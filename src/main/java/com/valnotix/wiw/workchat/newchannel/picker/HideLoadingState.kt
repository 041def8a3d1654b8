/*
 * Data-free ViewState object; each emission refers to the same instance.
 */
package com.valnotix.wiw.workchat.newchannel.picker

import com.cynovio.core.util.ui.ViewState

object HideLoadingState : ViewState()
