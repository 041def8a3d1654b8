/*
 * Carries the tags to render; an empty list selects the empty-state view.
 */
package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

data class TagListDataState(var tags: List<TagVM>) : ViewState.DataState()
