package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

/**
 * [ViewState] which represents closing the search.
 */
object CloseSearchViewState : ViewState()
