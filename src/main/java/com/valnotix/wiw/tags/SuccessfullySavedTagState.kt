package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

/**
 * [ViewState] which represents a successful saving of a tag.
 */
object SuccessfullySavedTagState : ViewState()
