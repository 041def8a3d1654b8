package com.valnotix.wiw.employee.management

import com.cynovio.core.util.ui.ViewState

/**
 * View state for closing the search.
 */
object CloseSearchViewState : ViewState()
