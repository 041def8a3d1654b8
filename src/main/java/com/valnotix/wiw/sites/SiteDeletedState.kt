/*
 * Marks a completed deletion; the detail screen then returns RESULT_OK and closes.
 */
package com.valnotix.wiw.sites

import com.cynovio.core.util.ui.ViewState

object SiteDeletedState : ViewState()
