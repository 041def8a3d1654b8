/*
 * View state carrying a list of input errors for the view to render.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

data class InputErrorState(val errors: List<InputError>) : ViewState()
