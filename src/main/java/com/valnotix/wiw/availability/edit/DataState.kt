/*
 * A full form snapshot; a non-null modalState also opens its dialog on each render.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.util.ui.ViewState

data class DataState(
    val editModel: EditViewModel,
    val shouldShowRequestsCopy: Boolean = false,
    val isInRestrictedRange: Boolean = false,
    val restrictedRange: Int = 1,
    val modalState: ModalState? = null
) : ViewState.DataState()
