/*
 * Singleton view state for a shift request that has just been created.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

object RequestCreatedState : ViewState()
