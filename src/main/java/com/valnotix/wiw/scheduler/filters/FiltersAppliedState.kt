/*
 * Tells the screen that filters were applied, so it returns RESULT_OK and closes.
 */
package com.valnotix.wiw.scheduler.filters

import com.cynovio.core.util.ui.ViewState

object FiltersAppliedState : ViewState()
