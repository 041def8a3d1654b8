/*
 * Declares a ViewState data class holding a Long id, so equal ids give equal states.
 */
package com.valnotix.wiw.sites

import com.cynovio.core.util.ui.ViewState

data class OnEditItemClickedState(val id: Long) : ViewState()
