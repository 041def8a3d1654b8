/*
 * Wraps a ViewState as an event telling a base activity what to render.
 */
package com.valnotix.wiw.ui

import com.cynovio.core.util.ui.ViewState

data class BaseActivityRenderEvent(val state : ViewState)
