package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

/**
 * [ViewState] which represents a successful deletion of a tag.
 */
object SuccessfullyDeletedTagState : ViewState()
