/*
 * Singleton view state for a shift request that has been approved.
 */
package com.valnotix.wiw.requests.detail

import com.cynovio.core.util.ui.ViewState

object RequestApprovedState : ViewState()
