package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

/**
 * [ViewState] which represents a click on a tag.
 */
data class TagClickedEventState(val id: String) : ViewState()
