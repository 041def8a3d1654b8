/*
 * Marker state the presenter renders once a location delete succeeds.
 */
package com.valnotix.wiw.schedules.detail

import com.cynovio.core.util.ui.ViewState

internal object SuccessfullyDeletedState : ViewState()
