/*
 * Screen data: the tag shown, whether editing, and an optional dialog to open.
 */
package com.valnotix.wiw.tags

import com.cynovio.core.util.ui.ViewState

data class TagCreateUpdateDataState(
  val tag: TagVM,
  val isEditing: Boolean,
  val modalState: TagCreateUpdateModalState? = null
) : ViewState.DataState()
