/*
 * Closed set of dialogs the tag screen can show, carried by its data state.
 */
package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

sealed class TagCreateUpdateModalState : ViewState() {
  object DeleteTagModalState : TagCreateUpdateModalState()
  object DuplicateTagErrorModalState: TagCreateUpdateModalState()
}
